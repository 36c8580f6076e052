/*
 * One shared factory instance whose get returns a new, field-less DateUtils on every call.
 */
package com.renvanix.touchy.utilities;

import dagger.internal.Factory;

public final class DateUtilsFactory implements Factory<DateUtils> {
    private static final DateUtilsFactory INSTANCE = new DateUtilsFactory();

    public static Factory<DateUtils> getFactory() {
        return INSTANCE;
    }

    @Override
    public DateUtils get() {
        return new DateUtils();
    }
}
