/*
 * Shows one ClassifyDetailFragment per video category in a ViewPager2, with tabs titled by
 * category name. The pager's adapter and the tab mediator both read the shared categories list,
 * which starts empty. When the view model emits categories, the list is replaced and
 * notifyDataSetChanged rebuilds the pages and, through the attached mediator, the tabs.
 * lazyLoadData starts the request.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.data.bean.VideoCategoryBean
import com.jallenia.callshow.R
import com.jallenia.callshow.databinding.FragmentClassifyBinding
import com.jallenia.callshow.ui.tab.classify.ui.ClassifyDetailFragment
import com.jallenia.callshow.ui.tab.classify.viewmodel.ClassifyViewModel

/**
 * 分类tab: one page of videos per category, the categories as tabs.
 */
class ClassificationTabFragment : BaseLazyFragment<ClassifyViewModel, FragmentClassifyBinding>() {
    /**
     * Shared by the adapter and the mediator, so it should change only together with a notify;
     * otherwise positions can run out of range.
     */
    private val categories = mutableListOf<VideoCategoryBean>()

    companion object {
        fun newInstance() = ClassificationTabFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_classify

    override fun initView() {
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Each page is built from the id of the category at its position.
            override fun createFragment(position: Int): Fragment =
                ClassifyDetailFragment.newInstance(categories[position].id)

            override fun getItemCount(): Int = categories.size
        }
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
            tab.text = categories[position].name
        }.attach()
    }

    override fun initDataObserver() {
        mViewModel.categoriesLiveData.observe(this) {
            // Clearing before addAll replaces the list, so a repeated emission does not add the
            // pages twice.
            categories.clear()
            categories.addAll(it as List<VideoCategoryBean>)
            mDataBinding.viewPager.adapter?.notifyDataSetChanged()
        }
    }

    override fun lazyLoadData() {
        mViewModel.loadCategories()
    }

    override fun appFromBackground() {
    }
}
