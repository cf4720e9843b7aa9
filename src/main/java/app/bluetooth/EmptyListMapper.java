/*
 * Function that ignores its input and returns a new empty ArrayList on each call, shared through
 * INSTANCE.
 */
package app.bluetooth;

import java.util.ArrayList;
import java.util.function.Function;

public final class EmptyListMapper implements Function {
    public static final EmptyListMapper INSTANCE = new EmptyListMapper();

    @Override
    public final Object apply(Object obj) {
        return new ArrayList<>();
    }
}
