package com.evnono.boomerang.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10444;

/**
 * Estado de renderização do bumerangue.
 *
 * <p>Carrega o {@link class_10444} com o modelo do item.
 * O giro é aplicado por {@link BoomerangRenderer#method_3936}.</p>
 */
@Environment(EnvType.CLIENT)
public class BoomerangRenderState extends class_10017 {
    /**
     * This is final and created once per state. method_62354 refills it on every update instead of
     * replacing it.
     */
    public final class_10444 item = new class_10444();
}
