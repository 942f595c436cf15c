package unnamed;

import java.lang.reflect.Field;

public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** The value of the field `name` that class `clazz` declares, read from `target`. */
    public static Object getField(Object target, Class<?> clazz, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
