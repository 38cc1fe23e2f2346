/*
 * Shows the altar settings screen, with difficulty buttons, curse buttons, a reset button and a
 * summary of the chosen difficulty. Clicking a button does not change the shown state; enviar
 * sends the server an Accion with the altar, an action name and a value. The server's reply
 * arrives through recibir, which replaces estado and rebuilds every widget. Only the reset
 * confirmation flag is kept on the client. While a run is in progress, the difficulty and curse
 * buttons are disabled.
 */
package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.ForjaRed;
import com.talvovik.abandonada.Textos;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/** El selector del altar: dificultad, maldiciones y reinicio. Se reconstruye cada vez que
 *  llega un estado nuevo del servidor. */
public class PantallaForja extends Screen {

  /**
   * DIF, COLOR and INFO are indexed by difficulty minus 1, so all three must keep four aligned
   * entries.
   */
  private static final String[] DIF = {"FÁCIL", "NORMAL", "DIFÍCIL", "PESADILLA"};
  private static final int[] COLOR = {0x55FF55, 0xFFFF55, 0xFF5555, 0xAA00AA};
  private static final String[][] INFO = {
      {"Enemigos con 60 % de vida y Debilidad", "1 mob menos por oleada",
          "Recompensa: 1 lingote de netherite, 3-5 diamantes,", "8-12 botellas de experiencia y 1 premio"},
      {"Enemigos normales", "Recompensa: 2 lingotes, 6-10 diamantes,",
          "16-24 botellas y 2 premios", "Puesto 1 del tablón: premio de campeón a elegir"},
      {"Enemigos con 150 % de vida, Fuerza y Resistencia", "1 mob más por oleada; golpes del jefe x1,4",
          "Recompensa: 3 lingotes, 9-15 diamantes,", "24-36 botellas y 3 premios. Desbloquea PESADILLA"},
      {"Enemigos con 200 % de vida, Fuerza II, Resistencia", "y Velocidad; 2 mobs más; golpes del jefe x1,8",
          "Recompensa: 4 lingotes, 12-20 diamantes, 4 premios", "y las 5 ARMAS DE LA FORJA"},
  };

  /**
   * MAL and MAL_INFO run in parallel, indexed by curse number minus 1.
   */
  private static final String[] MAL = {"Cristal", "Oscuridad", "Furia", "Hambruna"};
  private static final String[] MAL_INFO = {"Solo 5 corazones dentro de la mazmorra",
      "La oscuridad te ciega a ratos", "Los enemigos van mucho más rápido",
      "El hambre no te deja en paz"};

  private ForjaRed.Estado estado;
  /**
   * Set by the first click on reset; the second click sends the reset.
   */
  private boolean confirmarReinicio;

  public PantallaForja(ForjaRed.Estado estado) {
    super(Textos.t("Altar de la Forja"));
    this.estado = estado;
  }

  /** Recibe un estado nuevo: reconstruye la pantalla si ya está abierta, si no la abre. */
  public static void recibir(ForjaRed.Estado estado) {
    Minecraft mc = Minecraft.getInstance();
    // When the screen is already open, the new state replaces the old one and any pending reset
    // confirmation is cleared, so it cannot carry over into the rebuilt screen.
    if (mc.screen instanceof PantallaForja pantalla) {
      pantalla.estado = estado;
      pantalla.confirmarReinicio = false;
      pantalla.rebuildWidgets();
    } else {
      mc.setScreen(new PantallaForja(estado));
    }
  }

  /**
   * The actions sent are "dif" with a level from 1 to 4, "mal" with a curse number from 1 to 4,
   * and "reiniciar" with 0, always tied to the altar of the current state.
   */
  private void enviar(String que, int valor) {
    ClientPacketDistributor.sendToServer(
        new ForjaRed.Accion(estado.altar(), que, valor));
  }

  @Override
  protected void init() {
    // The left column starts 190 pixels left of centre and the right one 60 to the right; rows 24
    // apart give buttons at 46, 70, 94 and 118, the last one ending at 138, above the summary at
    // 150.
    int izq = width / 2 - 190;
    int der = width / 2 + 60;
    int y = 46;

    // --- Dificultad (PESADILLA bloqueada hasta ganar en DIFÍCIL) ---
    for (int i = 0; i < 4; i++) {
      // A separate local per iteration lets each lambda capture its own level.
      int nivel = i + 1;
      boolean elegida = estado.dificultad() == nivel;
      Component texto = Textos.t(DIF[i]).withColor(COLOR[i]);
      if (elegida) {
        texto = Component.literal("▶ ").append(Textos.t(DIF[i])).append(" ◀").withColor(COLOR[i]);
      }
      Button boton = addRenderableWidget(Button.builder(texto, b -> enviar("dif", nivel))
          .bounds(izq, y + i * 24, 130, 20).build());
      // For example, with no run in progress, level 4 stays disabled and shows its tooltip until
      // estado.pesadilla() is true.
      boolean bloqueada = nivel == 4 && !estado.pesadilla();
      boton.active = !estado.enCurso() && !elegida && !bloqueada;
      if (bloqueada) {
        boton.setTooltip(Tooltip.create(Textos.t("Gana antes la Forja en DIFÍCIL")));
      }
    }

    // --- Maldiciones ---
    for (int i = 0; i < 4; i++) {
      int mal = i + 1;
      boolean activa = estado.maldicion(mal);
      Component texto = Textos.t(MAL[i]).append(": ")
          .append(Textos.t(activa ? "ACTIVA" : "no"))
          .withStyle(activa ? ChatFormatting.RED : ChatFormatting.GRAY);
      // Only the curse number is sent; the server decides what the click does.
      Button boton = addRenderableWidget(Button.builder(texto, b -> enviar("mal", mal))
          .bounds(der, y + i * 24, 130, 20)
          .tooltip(Tooltip.create(Textos.t(MAL_INFO[i]).append("\n")
              .append(Textos.t("+1 premio maldito al ganar"))))
          .build());
      boton.active = !estado.enCurso();
    }

    // --- Reinicio (con confirmación en dos pasos) ---
    addRenderableWidget(Button.builder(
        Textos.t(confirmarReinicio ? "¿Seguro? Pulsa otra vez" : "Reiniciar la Forja")
            .withStyle(confirmarReinicio ? ChatFormatting.RED : ChatFormatting.WHITE),
        b -> {
          // The first click only arms the confirmation and rebuilds the button with its warning
          // text; the second sends the reset and closes the screen.
          if (confirmarReinicio) {
            enviar("reiniciar", 0);
            onClose();
          } else {
            confirmarReinicio = true;
            rebuildWidgets();
          }
        }).bounds(izq, height - 34, 150, 20).build());

    addRenderableWidget(Button.builder(Textos.t("Cerrar"), b -> onClose())
        .bounds(width / 2 + 40, height - 34, 150, 20).build());
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
    super.extractRenderState(g, mouseX, mouseY, delta);

    g.centeredText(font, Textos.t("ALTAR DE LA FORJA").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD),
        width / 2, 14, 0xFFFFFFFF);

    g.text(font, Textos.t("Dificultad"), width / 2 - 190, 34, 0xFFAAAAAA);
    g.text(font, Textos.t("Maldiciones (+1 premio cada una)"), width / 2 + 60, 34, 0xFFAAAAAA);

    // --- Resumen de la dificultad elegida + el contrarreloj ---
    int d = Math.max(1, Math.min(4, estado.dificultad())) - 1;
    // The difficulty is clamped to 1-4 before indexing, so 0 shows FÁCIL and 7 shows PESADILLA;
    // the four info lines fall at 162, 174, 186 and 198, the time limit at 214 and the warning at
    // 228.
    int y = 150;
    g.centeredText(font, Textos.t("Dificultad elegida: ").append(Textos.t(DIF[d])).withColor(COLOR[d]),
        width / 2, y, 0xFFFFFFFF);
    for (String linea : INFO[d]) {
      g.centeredText(font, Textos.t(linea), width / 2, y += 12, 0xFFDDDDDD);
    }
    // minutos() is indexed with the same clamped d, so it needs at least d + 1 entries.
    g.centeredText(font, Textos.t("Contrarreloj: menos de ").append(String.valueOf(estado.minutos()[d]))
        .append(Textos.t(" min = cofre extra")), width / 2, y += 16, 0xFFFFAA00);

    if (estado.enCurso()) {
      g.centeredText(font, Textos.t("La partida ya ha empezado: no se puede cambiar hasta que acabe")
          .withStyle(ChatFormatting.RED), width / 2, y + 14, 0xFFFFFFFF);
    }
  }

  @Override
  public boolean isPauseScreen() {
    // Returning false keeps the game running while the screen is open.
    return false;
  }
}
