/*
 * Builds render views for the player: each call creates a new TextureRenderView for the given
 * context and wraps it in RenderViewWrapper.
 */
package com.jallenia.callshow.view.video

import android.content.Context
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

class TextureRenderViewFactory : RenderViewFactory() {
    override fun createRenderView(context: Context): IRenderView {
        return RenderViewWrapper(TextureRenderView(context))
    }

    companion object {
        /**
         * Returns a new factory on every call; no instance is shared.
         */
        fun create(): TextureRenderViewFactory {
            return TextureRenderViewFactory()
        }
    }
}
