/*
 * Supplies TonePlayer instances for Dagger: each get call takes a ToneGenerator from the provider
 * and constructs a new TonePlayer around it; the static create and newInstance build the factory
 * or a player directly.
 */
package com.s.p;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TonePlayerFactory implements Factory<TonePlayer> {
    private final Provider<ToneGenerator> provider;

    @Override
    public TonePlayer get() {
        return buildInstance();
    }

    public TonePlayerFactory(Provider<ToneGenerator> generatorProvider) {
        this.provider = generatorProvider;
    }

    public TonePlayer buildInstance() {
        return newInstance(this.provider.get());
    }

    public static TonePlayerFactory create(Provider<ToneGenerator> generatorProvider) {
        return new TonePlayerFactory(generatorProvider);
    }

    public static TonePlayer newInstance(ToneGenerator toneGenerator) {
        return new TonePlayer(toneGenerator);
    }
}
