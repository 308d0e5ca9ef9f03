/*
 * Builds and fills one image-loading registry. createRegistry reads the array pool, application
 * context and helper from the given context, creates shared decoders, then registers decoders
 * under named buckets, model loaders, encoders and transcoders in a fixed order. Several choices
 * depend on the Android API level, on whether the helper's map holds c_2.class, and on a
 * Robolectric build fingerprint. Instances such as the downsampling decoder, the parser list and
 * the byte transcoders are created once and shared by several entries. After registration, a
 * non-empty module list makes the call throw, while an empty one returns the registry.
 */
package app.proto;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.data.h_2;
import com.bumptech.glide.load.data.m_2;
import app.holder.ActivityContextHelper;
import app.holder.ComponentHolder;
import app.holder.ResourceDrawableStreamLoader;
import app.main.NetworkResourceLoader;
import app.convert2.TypedConverter;
import app.pool.ArrayPool;
import app.registry.ResourceTranscoder;
import app.resource.ResourceBitmapLoader;
import app.loader.AssetStreamLoader;
import app.loader.AssetUriLoader;
import app.loader.ModelKey;
import app.loader.ModelLoaderFactory;
import app.loader.ModelLoaderWrapper;
import app.loader.FileUriLoader;
import app.drawable.ResourceDrawableLoader;
import app.drawable.AnimationModelLoader;
import app.bitmap.ResourceDrawableDecoder;
import app.bitmap.BitmapBytesDecoder;
import app.bitmap.ByteBufferBitmapDecoder;
import app.bitmap.BitmapDecoderFactory;
import app.bitmap.BitmapStreamDecoderFactory;
import app.bitmap.NoopBitmapFactory;
import app.bitmap.DownsampledBitmapDecoder;
import app.bitmap.BitmapIdentityDecoder;
import app.bitmap.StreamEncoder;
import app.bitmap.AnimatedImageDecoder;
import app.gif.GifDrawableFactory;
import app.gif.GifDrawable;
import app.gif.GifFrameDecoder;
import app.source.ByteBufferBitmapSource;
import app.decode.ResourceDecoder;
import app.factory.ObjectPoolFactory;
import app.support.ResourceFactory;
import app.processor.ProcessorFactory;
import app.transform.ResourceTransformer;
import app.transcode.BitmapDrawableFactory;
import app.content.ContentProviderLoader;
import app.set.ResourceSetFactory;
import multi.wrapper.MultiTypeWrapper;
import com.android.billingclient.api.w_2;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public abstract class GlideRegistryFactory {
	
    // Builds the registry with the built-in decoders, model loaders, encoders and transcoders.
    public static com.bumptech.glide.h_2 createRegistry(b_2 glideContext, ArrayList modules) {
        // The array pool is handed to several decoders and encoders below, so all of those entries
        // share one pool.
        ArrayPool arrayPool = glideContext.a;
        e_2 app = glideContext.c;
        Context applicationContext = app.getApplicationContext();
        ActivityContextHelper activityHelper = app.h;

        com.bumptech.glide.h_2 registry = new com.bumptech.glide.h_2();
        
        StreamEncoder streamEncoder = new StreamEncoder();
        // Additions to registry.g.items happen under a lock on registry.g, so the list order
        // follows the add order: the stream encoder first, then, on API 27 and up, the animated
        // decoder.
        synchronized (registry.g) {
            registry.g.items.add(streamEncoder);
        }

        if (Build.VERSION.SDK_INT >= 27) {
            AnimatedImageDecoder animatedDecoder = new AnimatedImageDecoder();
            synchronized (registry.g) {
                registry.g.items.add(animatedDecoder);
            }
        }

        Resources resources = applicationContext.getResources();
        // One parser list feeds the GIF factory and both API 28 animation decoders. The
        // downsampler gets its own list from a second registry.e() call.
        ArrayList parsers = registry.e();
        GifDrawableFactory gifDrawableFactory = new GifDrawableFactory(applicationContext, parsers, arrayPool, glideContext.d);
        BitmapDecoderFactory bitmapFactory = new BitmapDecoderFactory(arrayPool, new ObjectPoolFactory(9));
			
        // The downsampler is the base of the stream, byte and first file-descriptor Bitmap
        // decoders set up below.
        DownsampledBitmapDecoder downsampledDecoder = new DownsampledBitmapDecoder(registry.e(), resources.getDisplayMetrics(), arrayPool, glideContext.d);
			
        ResourceDecoder streamDecoder;
        ResourceDecoder byteDecoder;
        // Below API 28, or when the helper's map lacks a c_2.class key, Bitmap decoding goes
        // through the downsampler. Otherwise both decoders are NoopBitmapFactory. For example, API
        // 26 takes the first branch whatever the map holds, while API 30 with the key present
        // takes the second.
        if (Build.VERSION.SDK_INT < 28 || !((Map)activityHelper.map).containsKey(c_2.class)) {
            byteDecoder = new BitmapStreamDecoderFactory(downsampledDecoder, 0);
            streamDecoder = new ResourceDrawableDecoder(downsampledDecoder, 2, glideContext.d);
        } else {
            streamDecoder = new NoopBitmapFactory(1);
            byteDecoder = new NoopBitmapFactory(0);
        }

        if (Build.VERSION.SDK_INT >= 28) {
            // These Drawable decoders share the Animation bucket with the GifDrawable decoders
            // added later, and they come before them in it.
            registry.d("Animation", InputStream.class, Drawable.class, new AnimationModelLoader(new ResourceSetFactory(parsers, glideContext.d, false, 21), 1));
            registry.d("Animation", ByteBuffer.class, Drawable.class, new AnimationModelLoader(new ResourceSetFactory(parsers, glideContext.d, false, 21), 0));
        }

        ResourceDrawableLoader resourceDrawableLoader = new ResourceDrawableLoader(applicationContext);
        BitmapBytesDecoder bitmapBytesDecoder = new BitmapBytesDecoder(glideContext.d);
        // This w_2 and the transcoder below each serve two transcoder entries at the end, and the
        // Drawable-to-bytes entry combines both.
        w_2 asset_wd = new w_2(13, (byte)0);
        ResourceTranscoder simpleTranscoder = new ResourceTranscoder(1);
        ContentResolver contentResolver = applicationContext.getContentResolver();

        registry.b(ByteBuffer.class, new ModelLoaderFactory(5));
        registry.b(InputStream.class, new ResourceBitmapLoader(12, glideContext.d));
        // The decoders picked by the API branch are registered here and reused, wrapped, for
        // BitmapDrawable, so that branch governs both targets.
        registry.d("Bitmap", ByteBuffer.class, Bitmap.class, byteDecoder);
        registry.d("Bitmap", InputStream.class, Bitmap.class, streamDecoder);
        // Under a Robolectric fingerprint this downsampling ParcelFileDescriptor decoder is left
        // out. Otherwise ParcelFileDescriptor gets two Bitmap decoders, with this one ahead of
        // bitmapFactory.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new BitmapStreamDecoderFactory(downsampledDecoder, 1));
        }
        registry.d("Bitmap", AssetFileDescriptor.class, Bitmap.class, new BitmapDecoderFactory(arrayPool, new ResourceFactory(9)));
        registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, bitmapFactory);
        registry.a(Bitmap.class, Bitmap.class, ModelLoaderFactory.IDENTITY);
        registry.d("Bitmap", Bitmap.class, Bitmap.class, new BitmapIdentityDecoder(0));
        // bitmapBytesDecoder serves Bitmap here and, wrapped together with the array pool,
        // BitmapDrawable a few entries on.
        registry.c(Bitmap.class, bitmapBytesDecoder);
        registry.d("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new ResourceDrawableDecoder(resources, byteDecoder));
        registry.d("BitmapDrawable", InputStream.class, BitmapDrawable.class, new ResourceDrawableDecoder(resources, streamDecoder));
        registry.d("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new ResourceDrawableDecoder(resources, bitmapFactory));
        registry.c(BitmapDrawable.class, new ResourceSetFactory(arrayPool, bitmapBytesDecoder, false, 11));
        // The InputStream GIF decoder wraps gifDrawableFactory, which is also registered directly
        // for ByteBuffer.
        registry.d("Animation", InputStream.class, GifDrawable.class, new GifFrameDecoder(parsers, gifDrawableFactory, glideContext.d));
        registry.d("Animation", ByteBuffer.class, GifDrawable.class, gifDrawableFactory);
        registry.c(GifDrawable.class, new ProcessorFactory(11));
        registry.a(ByteBufferBitmapSource.class, ByteBufferBitmapSource.class, ModelLoaderFactory.IDENTITY);
        registry.d("Bitmap", ByteBufferBitmapSource.class, Bitmap.class, new ByteBufferBitmapDecoder(arrayPool));
        registry.d("legacy_append", Uri.class, Drawable.class, resourceDrawableLoader);
        registry.d("legacy_append", Uri.class, Bitmap.class, new ResourceDrawableDecoder(resourceDrawableLoader, 1, arrayPool));
        // Entries go to registry.h in this order: h_2(2), then m_2, then h_2(1), which is skipped
        // under Robolectric.
        registry.h(new h_2(2));
        registry.a(File.class, ByteBuffer.class, new ModelLoaderFactory(6));
        // The File stream loader and the File descriptor loader both wrap their factory in
        // ModelLoaderWrapper with the same first argument, 2.
        registry.a(File.class, InputStream.class, new ModelLoaderWrapper(2, new ModelLoaderFactory(9)));
        registry.d("legacy_append", File.class, File.class, new BitmapIdentityDecoder(2));
        registry.a(File.class, ParcelFileDescriptor.class, new ModelLoaderWrapper(2, new ModelLoaderFactory(8)));
        registry.a(File.class, File.class, ModelLoaderFactory.IDENTITY);
        registry.h(new m_2(glideContext.d));
        
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.h(new h_2(1));
        }

        AssetStreamLoader assetLoader = new AssetStreamLoader(applicationContext, false);
        NetworkResourceLoader networkResourceLoader = new NetworkResourceLoader(applicationContext, 1);
        ResourceDrawableStreamLoader resourceDrawableStreamLoader = new ResourceDrawableStreamLoader(applicationContext, 1);
			
        // Registering Integer.TYPE and Integer.class with the same loader covers both primitive
        // int and boxed Integer models. Every Integer entry below is paired this way.
        registry.a(Integer.TYPE, InputStream.class, assetLoader);
        registry.a(Integer.class, InputStream.class, assetLoader);
        // In all, Integer models get two AssetFileDescriptor loaders and two InputStream loaders,
        // and these are added before the resource-based ones further down.
        registry.a(Integer.TYPE, AssetFileDescriptor.class, networkResourceLoader);
        registry.a(Integer.class, AssetFileDescriptor.class, networkResourceLoader);
        registry.a(Integer.TYPE, Drawable.class, resourceDrawableStreamLoader);
        registry.a(Integer.class, Drawable.class, resourceDrawableStreamLoader);
        registry.a(Uri.class, InputStream.class, new NetworkResourceLoader(applicationContext, 2));

        AssetUriLoader assetUriLoader = new AssetUriLoader();
        // The context is set on the field after construction and before registration, since the
        // no-argument constructor takes none.
        assetUriLoader.context = applicationContext;
        registry.a(Uri.class, AssetFileDescriptor.class, assetUriLoader);

        ActivityContextHelper uriModelLoader = new ActivityContextHelper(10, resources);
        ResourceBitmapLoader fdModelLoader = new ResourceBitmapLoader(11, resources);
        ComponentHolder inputStreamModelLoader = new ComponentHolder(8, resources);

        registry.a(Integer.class, Uri.class, uriModelLoader);
        registry.a(Integer.TYPE, Uri.class, uriModelLoader);
        registry.a(Integer.class, AssetFileDescriptor.class, fdModelLoader);
        registry.a(Integer.TYPE, AssetFileDescriptor.class, fdModelLoader);
        registry.a(Integer.class, InputStream.class, inputStreamModelLoader);
        registry.a(Integer.TYPE, InputStream.class, inputStreamModelLoader);
        
        // String models reach InputStream through two loaders, with MultiTypeWrapper(12) added
        // first. The same wrapper kind is also added for Uri.
        registry.a(String.class, InputStream.class, new MultiTypeWrapper(12));
        registry.a(Uri.class, InputStream.class, new MultiTypeWrapper(12));
        registry.a(String.class, InputStream.class, new ModelLoaderFactory(13));
        registry.a(String.class, ParcelFileDescriptor.class, new ModelLoaderFactory(12));
        registry.a(String.class, AssetFileDescriptor.class, new ModelLoaderFactory(11));

        registry.a(Uri.class, InputStream.class, new ActivityContextHelper(9, applicationContext.getAssets()));
        registry.a(Uri.class, AssetFileDescriptor.class, new ComponentHolder(7, applicationContext.getAssets()));

        registry.a(Uri.class, InputStream.class, new NetworkResourceLoader(applicationContext, 3));
        registry.a(Uri.class, InputStream.class, new ResourceDrawableStreamLoader(applicationContext, 2));
        // On API 29 and up, content-provider loaders for InputStream and ParcelFileDescriptor join
        // the Uri chain between the resource stream loader and the content-resolver loaders.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            registry.a(Uri.class, InputStream.class, new ContentProviderLoader(applicationContext, InputStream.class));
            registry.a(Uri.class, ParcelFileDescriptor.class, new ContentProviderLoader(applicationContext, ParcelFileDescriptor.class));
        }
        // These three loaders share the application ContentResolver fetched earlier.
        registry.a(Uri.class, InputStream.class, new MultiTypeWrapper(14, contentResolver));
        registry.a(Uri.class, ParcelFileDescriptor.class, new ActivityContextHelper(11, contentResolver));
        registry.a(Uri.class, AssetFileDescriptor.class, new ComponentHolder(9, contentResolver));
        registry.a(Uri.class, InputStream.class, new ModelLoaderFactory(14));
        registry.a(URL.class, InputStream.class, new TypedConverter(8));
        registry.a(Uri.class, File.class, new FileUriLoader(applicationContext));
        registry.a(ModelKey.class, InputStream.class, new MultiTypeWrapper(18));
        registry.a(byte[].class, ByteBuffer.class, new ModelLoaderFactory(2));
        registry.a(byte[].class, InputStream.class, new ModelLoaderFactory(4));
        registry.a(Uri.class, Uri.class, ModelLoaderFactory.IDENTITY);
        registry.a(Drawable.class, Drawable.class, ModelLoaderFactory.IDENTITY);
        registry.d("legacy_append", Drawable.class, Drawable.class, new BitmapIdentityDecoder(1));
        // Transcoders are registered through registry.i as source and target pairs: Bitmap to
        // BitmapDrawable, then Bitmap, Drawable and GifDrawable to byte arrays.
        registry.i(Bitmap.class, BitmapDrawable.class, new BitmapDrawableFactory(resources));
        registry.i(Bitmap.class, byte[].class, asset_wd);
        registry.i(Drawable.class, byte[].class, new ResourceTransformer(arrayPool, asset_wd, simpleTranscoder, 1));
        registry.i(GifDrawable.class, byte[].class, simpleTranscoder);
        // One legacy decoder, built over TypedConverter(9), backs the ByteBuffer-to-Bitmap entry
        // and also, wrapped with resources, the ByteBuffer-to-BitmapDrawable entry.
        BitmapDecoderFactory legacyBitmapFactory = new BitmapDecoderFactory(arrayPool, new TypedConverter(9));
        registry.d("legacy_append", ByteBuffer.class, Bitmap.class, legacyBitmapFactory);
        registry.d("legacy_append", ByteBuffer.class, BitmapDrawable.class, new ResourceDrawableDecoder(resources, legacyBitmapFactory));

        // Any module in the list ends in an exception.
        Iterator iterator = modules.iterator();
        // An empty list returns the registry. Otherwise the iterator goes to v1_2.d and its result
        // is thrown, so no module is applied here.
        if (iterator.hasNext()) {
            throw com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.d(iterator);
        } else {
            return registry;
        }
    }
}
