package com.fentatec.table.recipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.item.crafting.TransmuteRecipe;

/**
 * Builds (and caches) a map from an item to the inverted "salvage" recipe for it, cross-referenced
 * from the recipes in the {@link RecipeManager}:
 * {@link net.minecraft.world.item.crafting.ShapedRecipe}s,
 * {@link net.minecraft.world.item.crafting.ShapelessRecipe}s,
 * {@link net.minecraft.world.item.crafting.TransmuteRecipe}s,
 * {@link net.minecraft.world.item.crafting.StonecutterRecipe}s,
 * {@link net.minecraft.world.item.crafting.AbstractCookingRecipe}s
 * and {@link net.minecraft.world.item.crafting.SmithingTransformRecipe}s.
 *
 * <p><em>Crafting-remainder recipes are excluded</em>: a recipe whose ingredients carry a crafting
 * remainder is not indexed. Entries from {@link SalvageOnlyEntries} are added on top.
 */
public final class SalvageRecipeIndex {

    /** Fixed 3x3 grid size. */
    public static final int GRID_SIZE = 9;
    /**
     * Row stride for the row-major grid; slot = x + y * GRID_WIDTH.
     */
    public static final int GRID_WIDTH = 3;

    /**
     * One cross-referenced recipe: the source recipe id, its output count (the number of target
     * items one salvage consumes), and the per-slot grid layout in row-major (y*3+x) order.
     * Empty slots hold {@link ItemStack#EMPTY}; filled slots hold a count-1 canonical stack.
     *
     * <p>When every filled slot carries the same material, the grid and output count are both
     * divided by their greatest common divisor (see {@code reduceSingleMaterial}).
     */
    public record SalvageEntry(
            ResourceKey<Recipe<?>> recipeId,
            int outputCount,
            List<ItemStack> gridItems
    ) {
    }

    /** A cross-referenced recipe considered for an output; disambiguated before indexing. */
    private record Candidate(ResourceKey<Recipe<?>> recipeId, int outputCount, List<ItemStack> gridItems,
                             boolean isConversion, boolean isCraftingTable) {
        int ingredientCount() {
            return (int) gridItems.stream().filter(stack -> !stack.isEmpty()).count();
        }

        Set<Item> ingredientItems() {
            Set<Item> items = new HashSet<>();
            for (ItemStack stack : gridItems) {
                if (!stack.isEmpty()) {
                    items.add(stack.getItem());
                }
            }
            return items;
        }
    }

    private static RecipeManager cachedRecipeManager;
    private static Map<Item, SalvageEntry> cachedIndex;

    private SalvageRecipeIndex() {
    }

    /** Returns the salvage index for this recipe manager, rebuilding only when it changes. */
    public static synchronized Map<Item, SalvageEntry> get(RecipeManager recipeManager) {
        // Compared by identity, so a new manager instance after a reload always triggers a rebuild
        // even if its recipes are unchanged; the method is synchronized so the cache fields and
        // the returned map stay paired.
        if (cachedRecipeManager != recipeManager) {
            cachedIndex = build(recipeManager);
            cachedRecipeManager = recipeManager;
        }
        return cachedIndex;
    }

    /**
     * Builds the inverted index from item -> salvage recipe. Outputs with several candidate
     * recipes are disambiguated; outputs that cannot be disambiguated are left out.
     */
    public static Map<Item, SalvageEntry> build(RecipeManager recipeManager) {
        // Gather every candidate recipe per output item; a single output can be crafted multiple
        // ways, so we disambiguate below instead of taking the first.
        Map<Item, List<Candidate>> candidatesByOutput = new HashMap<>();

        for (RecipeHolder<?> holder : recipeManager.getRecipes()) {
            Recipe<?> recipe = holder.value();
            ItemStack output;
            List<ItemStack> gridItems;

            if (recipe instanceof ShapedRecipe shaped) {
                output = shaped.assemble(CraftingInput.EMPTY);
                gridItems = buildShapedGrid(shaped);
            } else if (recipe instanceof ShapelessRecipe shapeless) {
                output = shapeless.assemble(CraftingInput.EMPTY);
                gridItems = buildFlatGrid(shapeless);
            } else if (recipe instanceof TransmuteRecipe transmute) {
                // The output is computed by assembling the recipe with the first canonical
                // ingredient as a 1x1 input.
                gridItems = buildFlatGrid(transmute);
                // An empty grid or an ingredient with no items gives an empty input, which leads
                // to an empty output and the recipe being skipped below.
                ItemStack canonicalInput = gridItems.isEmpty() ? ItemStack.EMPTY : gridItems.get(0);
                output = canonicalInput.isEmpty() ? ItemStack.EMPTY
                        : transmute.assemble(CraftingInput.of(1, 1, List.of(canonicalInput)));
                // Skip identity transmutes: the reversed recipe would consume the output to
                // produce the same item.
                if (!output.isEmpty() && output.getItem() == canonicalInput.getItem()) {
                    continue;
                }
            } else if (recipe instanceof StonecutterRecipe stonecutter) {
                gridItems = buildFlatGrid(stonecutter);
                // Stonecutter and cooking outputs do not depend on the input, so an empty stack is
                // enough to read the result.
                output = stonecutter.assemble(new SingleRecipeInput(ItemStack.EMPTY));
            } else if (recipe instanceof AbstractCookingRecipe cooking) {
                // Smelting/blasting/smoking/campfire recipes use a single-input context, like the
                // stonecutter case.
                gridItems = buildFlatGrid(cooking);
                output = cooking.assemble(new SingleRecipeInput(ItemStack.EMPTY));
            } else if (recipe instanceof SmithingTransformRecipe smithing) {
                // Assemble with the canonical template, base and addition; recipes without a base
                // ingredient are skipped.
                gridItems = buildFlatGrid(smithing);
                Optional<ItemStack> canonicalBase = canonicalStack(smithing.baseIngredient());
                // Without a base there is no item to compare against for the identity check below.
                if (canonicalBase.isEmpty()) {
                    continue;
                }
                ItemStack canonicalTemplate = smithing.templateIngredient()
                        .flatMap(SalvageRecipeIndex::canonicalStack).orElse(ItemStack.EMPTY);
                ItemStack canonicalAddition = smithing.additionIngredient()
                        .flatMap(SalvageRecipeIndex::canonicalStack).orElse(ItemStack.EMPTY);
                output = smithing.assemble(new SmithingRecipeInput(canonicalTemplate, canonicalBase.get(), canonicalAddition));
                // Skip identity "upgrades" whose output is the same item as the base.
                if (output.getItem() == canonicalBase.get().getItem()) {
                    continue;
                }
            } else {
                continue;
            }

            // Skip empty outputs and recipes whose ingredients leave a crafting remainder.
            if (output.isEmpty() || hasCraftingRemainder(recipe)) {
                continue;
            }
            Item key = output.getItem();
            // Conversion recipes (waxing, dyeing within a tag family) are tracked so they lose to
            // a single non-conversion candidate for the same output.
            boolean isConversion = isConversionRecipe(key, gridItems);
            // Crafting-table recipes decide between competing material groups below.
            boolean isCraftingTable = recipe instanceof ShapedRecipe || recipe instanceof ShapelessRecipe
                    || recipe instanceof TransmuteRecipe;
            // Every surviving candidate is kept per output; the order follows the recipe manager's
            // iteration.
            candidatesByOutput.computeIfAbsent(key, unused -> new ArrayList<>())
                    .add(new Candidate(holder.id(), output.getCount(), gridItems, isConversion, isCraftingTable));
        }

        Map<Item, SalvageEntry> result = new HashMap<>();
        for (Map.Entry<Item, List<Candidate>> entry : candidatesByOutput.entrySet()) {
            // Duplicates collapse first so that identical grids from different recipes do not
            // count as ambiguity.
            List<Candidate> candidates = dedupeByIngredients(entry.getValue());
            Candidate chosen;
            if (candidates.size() == 1) {
                chosen = candidates.get(0);
            } else {
                // When every candidate is a conversion, this list is empty and
                // chooseAmongSameMaterial returns null, so the output is left out of the index.
                List<Candidate> nonConversion = candidates.stream().filter(c -> !c.isConversion()).toList();
                if (nonConversion.size() == 1) {
                    chosen = nonConversion.get(0);
                } else {
                    // Also reached with several non-conversion candidates; a null result drops the
                    // output rather than guessing.
                    chosen = chooseAmongSameMaterial(nonConversion);
                    if (chosen == null) {
                        continue;
                    }
                }
            }
            result.put(entry.getKey(), reduceSingleMaterial(
                    new SalvageEntry(chosen.recipeId(), chosen.outputCount(), chosen.gridItems())));
        }
        // Applied after indexing, so these entries are not passed through disambiguation or
        // reduction here.
        SalvageOnlyEntries.addTo(result);
        return result;
    }

    /**
     * Picks one candidate among several. Candidates are grouped by their set of ingredient items;
     * if there is exactly one group it is used, otherwise exactly one group must contain a
     * crafting-table recipe, or nothing is chosen. Within the group the lowest ingredient count
     * per unit of output wins, and ties go to the smaller output count.
     */
    private static Candidate chooseAmongSameMaterial(List<Candidate> candidates) {
        if (candidates.isEmpty()) {
            return null;
        }
        // Group by exact ingredient item set.
        Map<Set<Item>, List<Candidate>> byMaterial = new LinkedHashMap<>();
        for (Candidate candidate : candidates) {
            byMaterial.computeIfAbsent(candidate.ingredientItems(), unused -> new ArrayList<>()).add(candidate);
        }
        List<Candidate> group;
        if (byMaterial.size() == 1) {
            group = byMaterial.values().iterator().next();
        } else {
            // Several material groups: only proceed if exactly one of them offers a
            // crafting-table recipe.
            List<List<Candidate>> craftingGroups = byMaterial.values().stream()
                    .filter(g -> g.stream().anyMatch(Candidate::isCraftingTable))
                    .toList();
            // Zero crafting-table groups or more than one means the material cannot be decided, so
            // the output is left out.
            if (craftingGroups.size() != 1) {
                return null;
            }
            group = craftingGroups.get(0);
        }
        Candidate best = null;
        for (Candidate candidate : group) {
            if (best == null) {
                best = candidate;
                continue;
            }
            // Compare ingredient count per unit of output by cross-multiplying; on equal ratios
            // the smaller output count wins, and otherwise the earlier candidate is kept.
            long candidateCost = (long) candidate.ingredientCount() * best.outputCount();
            long bestCost = (long) best.ingredientCount() * candidate.outputCount();
            if (candidateCost < bestCost || (candidateCost == bestCost && candidate.outputCount() < best.outputCount())) {
                best = candidate;
            }
        }
        return best;
    }

    /**
     * When every filled slot holds the same material, divides the ingredient total and the output
     * count by their GCD and lays the reduced ingredients out as count-1 stacks from the first slot;
     * grids with mixed materials are returned untouched.
     */
    private static SalvageEntry reduceSingleMaterial(SalvageEntry entry) {
        ItemStack material = ItemStack.EMPTY;
        int ingredientCount = 0;
        for (ItemStack stack : entry.gridItems()) {
            if (stack.isEmpty()) {
                continue;
            }
            if (material.isEmpty()) {
                material = stack;
            } else if (!ItemStack.isSameItemSameComponents(material, stack)) {
                return entry;
            }
            ingredientCount += stack.getCount();
        }
        // Reduces the count together with the output, e.g. 4 planks giving 4 buttons becomes 1
        // plank giving 1 button; the gcd of 6 and 4 is 2, giving 3 slots and output 2. A grid with
        // no filled slots yields gcd(0, n) = n, but the empty-material check below returns it
        // unchanged.
        int divisor = gcd(ingredientCount, entry.outputCount());
        if (material.isEmpty() || divisor <= 1) {
            return entry;
        }
        List<ItemStack> grid = emptyGrid();
        // The reduced total always fits in the grid because it never exceeds the original
        // filled-slot total of at most 9.
        for (int i = 0; i < ingredientCount / divisor; i++) {
            grid.set(i, material.copyWithCount(1));
        }
        return new SalvageEntry(entry.recipeId(), entry.outputCount() / divisor, grid);
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    /**
     * Collapses candidates to one per distinct ingredient grid, keeping the first encountered, so
     * that disambiguation only has to choose among genuinely different recipes.
     */
    private static List<Candidate> dedupeByIngredients(List<Candidate> candidates) {
        // A single candidate needs no key building; the list is returned as given, not copied.
        if (candidates.size() == 1) {
            return candidates;
        }
        Map<List<Item>, Candidate> byIngredients = new LinkedHashMap<>();
        for (Candidate candidate : candidates) {
            // Empty slots map to null so that layout matters: the same items in different slots
            // count as different grids. The key list from toList accepts null elements.
            List<Item> key = candidate.gridItems().stream()
                    .map(stack -> stack.isEmpty() ? null : stack.getItem())
                    .toList();
            byIngredients.putIfAbsent(key, candidate);
        }
        return new ArrayList<>(byIngredients.values());
    }

    /**
     * Whether a recipe merely converts an item rather than genuinely consuming its inputs:
     * <ul>
     *   <li>Waxing: see {@link #isWaxingRecipe}.</li>
     *   <li>Dyeing: an ingredient belongs to a tag that also contains the output, and some
     *       ingredient is a dye.</li>
     * </ul>
     */
    private static boolean isConversionRecipe(Item output, List<ItemStack> gridItems) {
        if (isWaxingRecipe(output, gridItems)) {
            return true;
        }
        Holder<Item> outputHolder = output.builtInRegistryHolder();
        boolean sharesFamilyTag = false;
        boolean hasDyeIngredient = false;
        for (ItemStack stack : gridItems) {
            if (stack.isEmpty()) {
                continue;
            }
            Holder<Item> ingredientHolder = stack.getItem().builtInRegistryHolder();
            // True when the output is a member of any tag the ingredient belongs to, i.e. both
            // share at least one tag.
            if (ingredientHolder.tags().anyMatch(outputHolder::is)) {
                sharesFamilyTag = true;
            }
            if (ingredientHolder.is(ItemTags.DYES)) {
                hasDyeIngredient = true;
            }
        }
        return sharesFamilyTag && hasDyeIngredient;
    }

    /**
     * Waxing recipes: a honeycomb plus an ingredient whose registry path, prefixed with
     * {@code waxed_}, equals the output's path.
     */
    private static boolean isWaxingRecipe(Item output, List<ItemStack> gridItems) {
        String outputPath = BuiltInRegistries.ITEM.getKey(output).getPath();
        boolean hasHoneycomb = false;
        boolean hasUnwaxed = false;
        for (ItemStack stack : gridItems) {
            if (stack.isEmpty()) {
                continue;
            }
            if (stack.is(Items.HONEYCOMB)) {
                hasHoneycomb = true;
            } else if (outputPath.equals("waxed_" + BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath())) {
                hasUnwaxed = true;
            }
        }
        return hasHoneycomb && hasUnwaxed;
    }

    /** Whether any item accepted by any ingredient of the recipe has a crafting remainder. */
    private static boolean hasCraftingRemainder(Recipe<?> recipe) {
        for (Ingredient ingredient : recipe.placementInfo().ingredients()) {
            for (Holder<Item> item : ingredient.items().toList()) {
                // Checks every item an ingredient accepts, not only the canonical first one, so
                // one alternative with a remainder excludes the whole recipe.
                if (item.value().getCraftingRemainder() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<ItemStack> buildShapedGrid(ShapedRecipe recipe) {
        List<ItemStack> grid = emptyGrid();
        int width = recipe.getWidth();
        int height = recipe.getHeight();
        List<Optional<Ingredient>> ingredients = recipe.getIngredients();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Recipe ingredients are packed at the recipe's own width; the slot is re-indexed
                // to the fixed 3-wide grid, so a 2x2 recipe sits in the top-left corner.
                Optional<Ingredient> ingredient = ingredients.get(x + y * width);
                int slot = x + y * GRID_WIDTH;
                // Empty Optional slots and ingredients with no items stay EMPTY.
                ingredient.flatMap(SalvageRecipeIndex::canonicalStack)
                        .ifPresent(stack -> grid.set(slot, stack));
            }
        }
        return grid;
    }

    private static List<ItemStack> buildFlatGrid(Recipe<?> recipe) {
        List<ItemStack> grid = emptyGrid();
        List<Ingredient> ingredients = recipe.placementInfo().ingredients();
        int index = 0;
        for (Ingredient ingredient : ingredients) {
            // Ingredients beyond nine are dropped silently.
            if (index >= GRID_SIZE) {
                break;
            }
            // A copy is needed because the lambda can only capture an effectively final local.
            int slot = index;
            // An ingredient with no items leaves its slot empty but still advances the index,
            // keeping positions aligned.
            canonicalStack(ingredient).ifPresent(stack -> grid.set(slot, stack));
            index++;
        }
        return grid;
    }

    /**
     * Returns a mutable list so callers can set slots; every slot starts as EMPTY, never null.
     */
    static List<ItemStack> emptyGrid() {
        List<ItemStack> grid = new ArrayList<>(GRID_SIZE);
        for (int i = 0; i < GRID_SIZE; i++) {
            grid.add(ItemStack.EMPTY);
        }
        return grid;
    }

    private static Optional<ItemStack> canonicalStack(Ingredient ingredient) {
        // The first accepted item stands in for the whole ingredient, e.g. the first plank in a
        // planks tag.
        return ingredient.items().findFirst().map(item -> new ItemStack(item.value(), 1));
    }
}
