/*
 * Chooses one ReflectionFactory when the class loads and uses it to render type names. The Kotlin
 * reflection implementation is used if it can be loaded and instantiated by name; otherwise the
 * default factory is used.
 */
package app.internal;

import app.reflect.ReflectedClass;

public class ReflectionHelper {
    private static final ReflectionFactory factory;
    private static final ReflectedClass[] emptyArray;

    static {
        ReflectionFactory implementation = null;
        try {
            // Loading by name lets this class work without kotlin-reflect present. A missing
            // class, an abstract or inaccessible class, or a class of another type leaves
            // implementation null.
            implementation = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        }
        // 无法找到类 , 异常
        catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException __) { }
        // 找不到实现类时使用默认工厂
        factory = implementation != null ? implementation : new ReflectionFactory();
        emptyArray = new ReflectedClass[0];
    }

    public static String renderTypeName(ReflectedType type) {
        return factory.render(type);
    }
}
