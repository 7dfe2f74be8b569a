package com.unity3d.mediation.mediationadapter;

import androidx.annotation.NonNull;

/** An ad network, by the name under which the configuration's ad sources and its adapter know it. */
public final class AdNetwork {
    @NonNull
    private final String name;

    public AdNetwork(@NonNull String name) {
        // Has no equals of its own; compare networks by getName(), as lookups do.
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
