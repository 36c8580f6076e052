package com.renvanix.touchy.challenge;

import java.io.Serializable;

/**
 * One timed tap challenge, read from a "level seconds taps" line of res/raw/challenges. It travels
 * to ChallengeFragment in the arguments bundle, so it is Serializable.
 */
public class Challenge implements Serializable {
    private final int seconds;
    private final int taps;
    private final int level;

    public Challenge(int seconds, int taps, int level) {
        this.seconds = seconds;
        this.taps = taps;
        this.level = level;
    }

    /**
     * Seconds the countdown runs.
     */
    public int getSeconds() {
        return seconds;
    }

    /**
     * Taps to reach before the countdown ends.
     */
    public int getTaps() {
        return taps;
    }

    /**
     * The challenge level.
     */
    public int getLevel() {
        return level;
    }
}
