/*
 * Tests the blueprint through right-click and its tooltip. A server-side click stores the
 * dimension id in the stack's custom data and sends an overlay message; a client-side click does
 * neither. Config lists add warnings to both, and for a dimension on both lists only the blacklist
 * warning appears.
 */
package online.cyvaria.dimensionalquarry.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.junit.jupiter.api.Test;

import online.cyvaria.dimensionalquarry.TestMod;
import online.cyvaria.dimensionalquarry.registry.ModItems;

class DimensionBlueprintItemTest {

    /**
     * Filled by the anonymous Player below, which records each overlay message as plain text
     * instead of showing it.
     */
    private final List<String> messages = new ArrayList<>();
    private final Player player = new Player() {
        @Override
        public void sendOverlayMessage(Component message) { messages.add(message.getString()); }
    };

    /**
     * Puts a fresh one-item stack in inventory slot 0, uses it with the main hand, and fails
     * unless use returns SUCCESS on either side.
     */
    private ItemStack rightClick(String dimension, boolean clientSide) {
        Item blueprint = ModItems.DIMENSION_BLUEPRINT.get();
        ItemStack stack = new ItemStack(blueprint, 1);
        player.getInventory().setItem(0, stack);
        assertEquals(InteractionResult.SUCCESS, blueprint.use(TestMod.level(dimension, clientSide), player, InteractionHand.MAIN_HAND));
        return stack;
    }

    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        // Each tooltip line is reduced to its plain string, in order.
        ModItems.DIMENSION_BLUEPRINT.get().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT,
                line -> lines.add(line.getString()), TooltipFlag.NORMAL);
        return lines;
    }

    @Test
    void rightClickOnTheServerAttunesAndTheTooltipShowsTheDimension() {
        TestMod.load(null);
        ItemStack stack = rightClick("minecraft:the_nether", false);

        // Stored under the TargetDimension key; the "" fallback makes a missing key fail the
        // comparison.
        assertEquals("minecraft:the_nether", stack.get(DataComponents.CUSTOM_DATA).copyTag().getStringOr("TargetDimension", ""));
        assertEquals(List.of("Dimension Blueprint attuned to: minecraft:the_nether"), messages);
        // Reads the stored string back as a key whose identifier prints the same id.
        assertEquals("minecraft:the_nether", DimensionBlueprintItem.getAttunedDimension(stack).identifier().toString());
        assertEquals(List.of("Attuned Dimension: minecraft:the_nether"), tooltip(stack));
    }

    @Test
    void onTheClientNothingIsWrittenAndTheTooltipHintsAtAttuning() {
        TestMod.load(null);
        ItemStack stack = rightClick("minecraft:the_nether", true);

        // Client-side use still returns SUCCESS but leaves no custom data and sends no message.
        assertFalse(stack.has(DataComponents.CUSTOM_DATA));
        assertTrue(messages.isEmpty());
        // An unattuned stack gives null and gets the attune hint as its only tooltip line.
        assertNull(DimensionBlueprintItem.getAttunedDimension(stack));
        assertEquals(List.of("Right-click in any dimension to attune."), tooltip(stack));
    }

    @Test
    void blacklistWarningWinsOverWhitelistAndNotWhitelistedIsWarned() {
        // The nether is on both lists, and the end is on neither while the whitelist is not empty.
        TestMod.load("""
                {"dimensionBlacklist": ["minecraft:the_nether"], "dimensionWhitelist": ["minecraft:the_nether", "minecraft:overworld"]}""");
        ItemStack nether = rightClick("minecraft:the_nether", false);
        ItemStack end = rightClick("minecraft:the_end", false);

        // The nether, though whitelisted, shows only the blacklist warning; the end shows the
        // whitelist warning.
        assertEquals(List.of("Dimension Blueprint attuned to: minecraft:the_nether (⚠ Blacklisted!)",
                "Dimension Blueprint attuned to: minecraft:the_end (⚠ Not whitelisted!)"), messages);
        assertEquals(List.of("Attuned Dimension: minecraft:the_nether", "⚠ Dimension is blacklisted for quarries!"), tooltip(nether));
        assertEquals(List.of("Attuned Dimension: minecraft:the_end", "⚠ Dimension is not whitelisted for quarries!"), tooltip(end));
    }
}
