/*
 * Supplies ToneGenerator instances for Dagger: each get call pulls an AudioManager from the
 * injected provider and builds a new generator, which reads the output sample rate again; create
 * and newGenerator build the factory or a generator directly.
 */
package com.s.p;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToneGeneratorFactory implements Factory<ToneGenerator> {
    private final Provider<AudioManager> managerProvider;

    @Override
    public ToneGenerator get() {
        return buildInstance();
    }

    public ToneGeneratorFactory(Provider<AudioManager> provider) {
        this.managerProvider = provider;
    }

    public ToneGenerator buildInstance() {
        return newGenerator(this.managerProvider.get());
    }

    public static ToneGeneratorFactory create(Provider<AudioManager> provider) {
        return new ToneGeneratorFactory(provider);
    }

    public static ToneGenerator newGenerator(AudioManager audioManager) {
        return new ToneGenerator(audioManager);
    }
}
