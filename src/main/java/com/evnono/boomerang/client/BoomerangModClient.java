/*
 * Client startup hook that binds the boomerang entity type to its renderer and the spark particle
 * type to its factory, so both can be drawn on the client.
 */
package com.evnono.boomerang.client;

import com.evnono.boomerang.BoomerangMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

/**
 * Ponto de entrada do cliente.
 */
@Environment(EnvType.CLIENT)
public class BoomerangModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The renderer constructor reference serves as the factory, so each renderer is built from
        // the context that the registry passes in.
        EntityRendererRegistry.register(BoomerangMod.BOOMERANG_ENTITY, BoomerangRenderer::new);
        // Each spark spawned on the client goes through SparkParticle.Provider, which picks its
        // sprite.
        ParticleFactoryRegistry.getInstance().register(BoomerangMod.SPARK_PARTICLE, SparkParticle.Provider::new);
    }
}
