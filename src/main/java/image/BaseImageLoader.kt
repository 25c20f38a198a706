package image

/**
 * @Description 抽象基类以具体实现
 */
abstract class BaseImageLoader(val builder: ImageLoaderDelegate.Builder) : ImageLoader
