package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.GolemModelo;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.resources.Identifier;

/**
 * Modelo del Golem: empaqueta el estado del golem (martillo, furia y rotura) en un int del estado
 * de render y, con él, muestra u oculta los huesos correspondientes.
 */
public class GolemModeloGeo extends DefaultedEntityGeoModel<GolemModelo> {

  // Bit 0: martillo; bit 1: furia; bits 2 en adelante: nivel de rotura
  static final DataTicket<Integer> ESTADO =
      DataTicket.create("forja_golem_estado", Integer.class);

  /**
   * The model, texture and animation come from the "golem" resources in the "forja" namespace.
   */
  public GolemModeloGeo() {
    super(Identifier.fromNamespaceAndPath("forja", "golem"));
  }

  /** Empaqueta el estado del golem en su RenderState. */
  static void guardar(GolemModelo golem, GeoRenderState renderState) {
    // For example, with the hammer, no fury and rotura 2, the value is 1 | 0 | 8 = 9.
    renderState.addGeckolibData(ESTADO,
        (golem.tieneMartillo() ? 1 : 0)
            | (golem.enFuria() ? 2 : 0)
            | (golem.rotura() << 2));
  }

  /** Muestra u oculta los huesos según el estado empaquetado en el RenderState. */
  static void colocar(GeoRenderState renderState, BoneSnapshots bones) {
    // This undoes the packing done in guardar. For example, 9 gives rotura 2, the hammer shown and
    // no fury.
    int estado = renderState.getGeckolibData(ESTADO);
    int rotura = estado >> 2;
    boolean martillo = (estado & 1) != 0;
    boolean furia = (estado & 2) != 0;

    // ifPresent skips bones the model doesn't have, so a missing bone causes no error.
    bones.ifPresent("martillo", s -> s.skipRender(!martillo));
    // La furia cambia los ojos normales por los de furia
    bones.ifPresent("ojos", s -> s.skipRender(furia));
    bones.ifPresent("ojos_furia", s -> s.skipRender(!furia));
    // Rotura por piezas: las hombreras desde el nivel 1, la coraza desde el nivel 2
    bones.ifPresent("hombrera_d", s -> s.skipRender(rotura >= 1));
    bones.ifPresent("hombrera_i", s -> s.skipRender(rotura >= 1));
    bones.ifPresent("coraza", s -> s.skipRender(rotura >= 2));
  }
}
