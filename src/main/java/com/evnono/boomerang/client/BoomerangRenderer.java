package com.evnono.boomerang.client;

import com.evnono.boomerang.BoomerangEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10442;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;

/**
 * Renderizador do bumerangue.
 *
 * <p>Desenha o item do bumerangue e aplica um giro de 60°/tick
 * proporcional à idade da entidade.</p>
 */
@Environment(EnvType.CLIENT)
public class BoomerangRenderer extends class_897<BoomerangEntity, BoomerangRenderState> {
    /** Graus por tick do giro durante o voo. */
    private static final float SPIN_DEGREES_PER_TICK = 60f;
    private final class_10442 itemModelResolver;

    public BoomerangRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemModelResolver = context.method_65566();
    }

    @Override
    public BoomerangRenderState method_55269() {
        return new BoomerangRenderState();
    }

    @Override
    public void method_62354(BoomerangEntity entity, BoomerangRenderState reusedState, float tickDelta) {
        // Super runs first, and then the item slot is overwritten, because the same state object
        // is reused across updates.
        super.method_62354(entity, reusedState, tickDelta);

        // Resolve o modelo do item carregado pela entidade
        this.itemModelResolver.method_65595(
                reusedState.item,
                entity.getItem(),
                class_811.field_4315,
                entity
        );
    }

    /**
     * The spin grows linearly with no wrap. At 60 per unit, a field_53328 of 3 gives 180°, and 6
     * gives a full turn.
     */
    @Override
    public void method_3936(BoomerangRenderState state, class_4587 matrices, class_11659 commandQueue, class_12075 camState) {
        // The 0.1 offset and the spin sit between method_22903 and method_22909, which bracket
        // only the item draw. super.method_3936 runs outside that pair.
        matrices.method_22903();
        matrices.method_22904(0.0, 0.1, 0.0);

        // Giro proporcional à idade da entidade em ticks
        matrices.method_22907(class_7833.field_40716.rotationDegrees(state.field_53328 * SPIN_DEGREES_PER_TICK));

        state.item.method_65604(matrices, commandQueue, state.field_61820, class_4608.field_21444, 0);
        matrices.method_22909();
        super.method_3936(state, matrices, commandQueue, camState);
    }
}
