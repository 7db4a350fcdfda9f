package com.s.p;

/** Stands in for Stripe's tone player (com.s.p.TonePlayer, not shipped), made by TonePlayerFactory from a ToneGenerator. */
public final class TonePlayer {
    private final ToneGenerator generator;

    public TonePlayer(ToneGenerator generator) {
        this.generator = generator;
    }
}
