/*
 * Provides two shared Function instances that only cast their input. LIST casts it to List and
 * ITEM casts it to Resource, chosen by kind.
 */
package app.menu.schools;

import androidx.arch.core.util.Function;

import java.util.List;

import app.di3.Resource;

public final class CastFunction implements Function {
    public static final CastFunction LIST = new CastFunction(0);
    public static final CastFunction ITEM = new CastFunction(1);
    public final int kind;

    public CastFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object r) {
        switch (this.kind) {
            case 0:
                return (List) r;
            // Every kind other than 0 casts to Resource.
            default:
                return (Resource) r;
        }
    }
}
