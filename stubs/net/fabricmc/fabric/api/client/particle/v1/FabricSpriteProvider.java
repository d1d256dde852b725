// Stand-in for Fabric API's FabricSpriteProvider: the sprites of one particle type.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.List;
import net.minecraft.class_1058;
import net.minecraft.class_5819;

public interface FabricSpriteProvider {
    List<class_1058> getSprites();

    default class_1058 method_18139(class_5819 random) {
        return getSprites().get(random.method_43048(getSprites().size()));
    }
}
