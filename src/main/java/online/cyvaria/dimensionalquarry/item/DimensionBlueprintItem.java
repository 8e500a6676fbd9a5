/*
 * Binds an item stack to the dimension the player uses it in, and reports whether the quarry
 * config allows that dimension. On the server, use writes the dimension identifier as a string
 * into the stack's CUSTOM_DATA under TAG_DIMENSION, replacing any earlier binding, and then sends
 * an overlay message. getAttunedDimension turns that string back into a dimension ResourceKey, and
 * the tooltip builds on that result. The blacklist and whitelist checks are rerun against the
 * current config each time, so warnings follow the config as it is now, not as it was at binding.
 */
package online.cyvaria.dimensionalquarry.item;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

import online.cyvaria.dimensionalquarry.config.QuarryConfigData;
import online.cyvaria.dimensionalquarry.config.QuarryConfigManager;

import org.jetbrains.annotations.Nullable;

/**
 * Dimension Blueprint — 空域蓝图
 *
 * 右键点击绑定当前维度。
 *
 * 绑定维度数据存储于 ItemStack 的 CUSTOM_DATA 组件（"TargetDimension"）中。
 */
public class DimensionBlueprintItem extends Item {

    /**
     * Shared key for the write in use and the read in getAttunedDimension; stacks written under a
     * different key read back as unbound.
     */
    public static final String TAG_DIMENSION = "TargetDimension";

    public DimensionBlueprintItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server writes the binding and sends the message; the client skips both but
        // returns the same SUCCESS result.
        if (!level.isClientSide()) {
            ResourceKey<Level> dim = level.dimension();
            Identifier dimLoc = dim.identifier();

            // 写入 CUSTOM_DATA 组件
            CustomData.update(DataComponents.CUSTOM_DATA, stack, tag ->
                    tag.putString(TAG_DIMENSION, dimLoc.toString())
            );

            String dimStr = dimLoc.toString();
            QuarryConfigData cfg = QuarryConfigManager.get();

            // The binding is written before these checks, so a blacklisted or non-whitelisted
            // dimension is still bound and only warned about; the blacklist is tested first, so a
            // dimension failing both checks shows only the blacklist warning.
            if (cfg.isDimensionBlacklisted(dimStr)) {
                player.sendOverlayMessage(
                        Component.literal("Dimension Blueprint attuned to: ")
                                .withStyle(ChatFormatting.GREEN)
                                .append(Component.literal(dimStr).withStyle(ChatFormatting.AQUA))
                                .append(Component.literal(" (⚠ Blacklisted!)").withStyle(ChatFormatting.RED))
                );
            } else if (!cfg.isDimensionWhitelisted(dimStr)) {
                player.sendOverlayMessage(
                        Component.literal("Dimension Blueprint attuned to: ")
                                .withStyle(ChatFormatting.GREEN)
                                .append(Component.literal(dimStr).withStyle(ChatFormatting.AQUA))
                                .append(Component.literal(" (⚠ Not whitelisted!)").withStyle(ChatFormatting.YELLOW))
                );
            } else {
                player.sendOverlayMessage(
                        Component.literal("Dimension Blueprint attuned to: ")
                                .withStyle(ChatFormatting.GREEN)
                                .append(Component.literal(dimStr).withStyle(ChatFormatting.AQUA))
                );
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * 从蓝图物品读取绑定的维度 ResourceKey，未绑定时返回 null。
     */
    @Nullable
    public static ResourceKey<Level> getAttunedDimension(ItemStack stack) {
        // Returns null when the stack has no CUSTOM_DATA or its tag lacks the dimension key.
        if (stack.has(DataComponents.CUSTOM_DATA)) {
            CustomData data = stack.get(DataComponents.CUSTOM_DATA);
            if (data != null) {
                // Reads from a copied tag, so nothing here alters the stack's component.
                CompoundTag tag = data.copyTag();
                if (tag.contains(TAG_DIMENSION)) {
                    // The string was written by use from a dimension identifier, so parsing it
                    // under the DIMENSION registry gives back the key of the dimension where the
                    // blueprint was used.
                    return ResourceKey.create(
                            Registries.DIMENSION,
                            Identifier.parse(tag.getStringOr(TAG_DIMENSION, ""))
                    );
                }
            }
        }
        return null;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltipDisplay, tooltip, flag);
        // Shows the bound dimension and, tested in the same order as in use, at most one config
        // warning; unbound stacks get a usage hint instead.
        ResourceKey<Level> dim = getAttunedDimension(stack);
        if (dim != null) {
            String dimStr = dim.identifier().toString();
            tooltip.accept(
                    Component.literal("Attuned Dimension: ").withStyle(ChatFormatting.GRAY)
                            .append(Component.literal(dimStr).withStyle(ChatFormatting.AQUA))
            );
            QuarryConfigData cfg = QuarryConfigManager.get();
            if (cfg.isDimensionBlacklisted(dimStr)) {
                tooltip.accept(
                        Component.literal("⚠ Dimension is blacklisted for quarries!").withStyle(ChatFormatting.RED)
                );
            } else if (!cfg.isDimensionWhitelisted(dimStr)) {
                tooltip.accept(
                        Component.literal("⚠ Dimension is not whitelisted for quarries!").withStyle(ChatFormatting.YELLOW)
                );
            }
        } else {
            tooltip.accept(
                    Component.literal("Right-click in any dimension to attune.").withStyle(ChatFormatting.DARK_GRAY)
            );
        }
    }
}
