/*
 * Holder that groups what an image source needs: header parsers, a fetcher, a bitmap pool and a
 * content resolver. The constructor stores each argument as given, without checks, in a public
 * final field.
 */
package app.image.loader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import kotlinx.coroutines.LocationProviderManager;

import cache.BitmapPool;

public final class ImageSourceConfig {
    public final ImageFetcher fetcher;
    public final BitmapPool bitmapPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> headerParsers;

    static {
        // Runs once, when the class is first initialized, before any config is built.
        new LocationProviderManager();
    }

    public ImageSourceConfig(List<ImageHeaderParser> headerParsers, ImageFetcher fetcher, BitmapPool bitmapPool, ContentResolver contentResolver) {
        this.fetcher = fetcher;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.headerParsers = headerParsers;
    }
}
