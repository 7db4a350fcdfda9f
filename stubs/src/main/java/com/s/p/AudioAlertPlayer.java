package com.s.p;

import com.stripe.hardware.status.AudioAlertType;

/** Stands in for Stripe's reader beep player interface (com.s.p.AudioAlertPlayer, not shipped). */
public interface AudioAlertPlayer {
    void play(AudioAlertType type);
}
