// Stand-in for Minecraft's ProjectileEntity (intermediary class_1676): an owner kept by id.
package net.minecraft;

import java.util.UUID;

public abstract class class_1676 extends class_1297 {
    private UUID ownerUuid;
    private class_1297 owner;

    public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    /** The cached owner while it is not removed, else the entity of that id in this world. */
    public class_1297 method_24921() {
        if (owner != null && !owner.method_31481()) return owner;
        owner = ownerUuid != null && method_73183() instanceof class_3218 world ? world.method_14190(ownerUuid) : null;
        return owner;
    }

    @Override
    protected void method_5652(class_11372 view) {
        if (ownerUuid != null) view.values.put("Owner", ownerUuid);
    }

    @Override
    protected void method_5749(class_11368 view) {
        ownerUuid = (UUID) view.values.get("Owner");
        owner = null;
    }
}
