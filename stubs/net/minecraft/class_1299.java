// Stand-in for Minecraft's EntityType (intermediary class_1299): factory and size.
package net.minecraft;

public class class_1299<T extends class_1297> {
    // Types the host offers for scenes.
    public static final class_1299<class_3222> field_6097 = class_1300.<class_3222>method_5903(null, class_1311.field_17715).method_17687(0.6f, 1.8f).method_5905(null);
    public static final class_1299<class_1309> field_6051 = class_1300.<class_1309>method_5903(null, class_1311.field_17715).method_17687(0.6f, 1.95f).method_5905(null);
    public static final class_1299<class_1542> field_6052 = class_1300.<class_1542>method_5903(null, class_1311.field_17715).method_17687(0.25f, 0.25f).method_5905(null);
    public static final class_1299<class_1541> field_6063 = class_1300.<class_1541>method_5903(null, class_1311.field_17715).method_17687(0.98f, 0.98f).method_5905(null);
    public static final class_1299<class_1531> field_6131 = class_1300.<class_1531>method_5903(null, class_1311.field_17715).method_17687(0.5f, 1.975f).method_5905(null);

    private final class_4049<T> factory;
    private final float width, height;

    private class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public float method_17685() { return width; }
    public float method_17686() { return height; }

    /** The host making an entity of this type, as when loading one. */
    public T method_5883(class_1937 world) { return factory.create(this, world); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f, height = 1.8f;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Tracking range and interval are dropped, while the game keeps them for sending the
         * entity to clients.
         */
        public class_1300<T> method_27299(int range) { return this; }
        public class_1300<T> method_27300(int interval) { return this; }
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(factory, width, height); }
    }
}
