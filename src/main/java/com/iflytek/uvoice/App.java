/*
 * Application entry point that configures the Fresco image pipeline when the process starts,
 * before any activity can load an image.
 */
package com.iflytek.uvoice;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The pure-Java pipeline: no native memory chunks or transcoder.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build());
    }
}
