package unnamed;

import com.ss.ttvideoengine.SARChangeListener;
import com.ss.ttvideoengine.VideoEngineListener;

/**
 * 同时实现 SARChangeListener 与 VideoEngineListener 的抽象基类。
 */
abstract class VideoListenerAdapter implements SARChangeListener, VideoEngineListener {

}
