/*
 * Shows a paged picker of mobs and blocks and sends the chosen morph to the server. load() fills
 * two static, name-sorted entry lists once, by creating a sample entity of each mob type. Init
 * builds the fixed controls, and refresh() filters the current tab, clamps the page and rebuilds
 * up to 32 entry buttons. Render then draws each entry's icon over its button, relying on
 * entryButtons[i] matching shown[page*32+i]. Choosing an entry or "Zurückverwandeln" sends a
 * request and closes the screen.
 */
package com.lanreria.morph;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3730;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_7923;

/** Inventory-style picker: tabs for mobs/blocks, a search box, and a baby toggle for baby-spawnable mobs. */
public class MorphScreen extends class_437 {
    /**
     * Each page holds 4 × 8 = 32 entries. BW is the column step and, minus 2, the button width,
     * which leaves 2-pixel gaps; rows step 22 for 20-high buttons.
     */
    private static final int COLS = 4, ROWS = 8, BW = 112, BH = 20;

    private record Entry(byte kind, String id, class_2561 name, class_1799 icon, boolean canBaby) {
    }

    /**
     * This is a static cache shared by every screen instance and filled by the first load(), so
     * later opens reuse it unchanged.
     */
    private static List<Entry> MOBS, BLOCKS;

    private boolean blockTab, baby;
    private int page;
    private String filter = "";
    private class_342 search;
    private final List<Entry> shown = new ArrayList<>();
    private final List<class_4185> entryButtons = new ArrayList<>();
    private class_4185 prev, next, babyBtn;

    public MorphScreen() {
        super(class_2561.method_43470("Morph"));
    }

    private static void load() {
        if (MOBS != null) return;
        MOBS = new ArrayList<>();
        BLOCKS = new ArrayList<>();
        class_638 world = class_310.method_1551().field_1687;
        for (class_1299<?> t : class_7923.field_41177) {
            if (t == class_1299.field_6097 || t.method_5891() == class_1311.field_17715) continue;
            try {
                class_1297 e = t.method_5883(world, class_3730.field_52444);
                // Creation can return a non-living entity or throw, and the type is skipped in
                // either case.
                if (!(e instanceof class_1309)) continue;
                class_1826 egg = class_1826.method_8019(t);
                // Types without a spawn egg fall back to a fixed item icon.
                class_1799 icon = egg != null ? new class_1799(egg) : new class_1799(class_1802.field_8803);
                // canBaby requires a class_1308 that supportsBaby() confirms by spawning another
                // instance and checking it actually turned into a baby.
                MOBS.add(new Entry((byte) 1, class_7923.field_41177.method_10221(t).toString(),
                    t.method_5897(), icon, (e instanceof class_1308) && MorphClient.supportsBaby(t)));
            } catch (Throwable ignored) {
            }
        }
        for (class_2248 b : class_7923.field_41175) {
            if (b == class_2246.field_10124 || b.method_8389() == class_1802.field_8162) continue;
            // Skip blocks whose default state holds a fluid.
            if (!b.method_9564().method_26227().method_15769()) continue;
            BLOCKS.add(new Entry((byte) 2, class_7923.field_41175.method_10221(b).toString(),
                b.method_9518(), new class_1799(b.method_8389()), false));
        }
        // Ordering uses the displayed name, ignoring case, so the id plays no part in it.
        MOBS.sort((a, c) -> a.name().getString().compareToIgnoreCase(c.name().getString()));
        BLOCKS.sort((a, c) -> a.name().getString().compareToIgnoreCase(c.name().getString()));
    }

    @Override
    protected void method_25426() {
        load();
        // This centres a 448-wide panel, which is COLS × BW = 4 × 112.
        int left = this.field_22789 / 2 - 224;
        method_37063(class_4185.method_46430(class_2561.method_43470("Mobs"), b -> {
            blockTab = false;
            // Switching tabs restarts at the first page.
            page = 0;
            refresh();
        }).method_46434(left, 8, 60, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Blöcke"), b -> {
            blockTab = true;
            page = 0;
            refresh();
        }).method_46434(left + 64, 8, 60, 20).method_46431());
        babyBtn = method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
            baby = !baby;
            refresh();
        }).method_46434(left + 128, 8, 90, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Zurückverwandeln"), b -> {
            MorphClient.send(MorphData.NONE);
            method_25419();
        }).method_46434(left + 448 - 110, 8, 110, 20).method_46431());

        search = new class_342(field_22793, left, 32, 448, 18, class_2561.method_43470("Suche"));
        search.method_47404(class_2561.method_43470("Suchen..."));
        // The stored filter is put back, so re-running init keeps the typed text and the matching
        // list.
        search.method_1852(filter);
        search.method_1863(s -> {
            filter = s;
            page = 0;
            refresh();
        });
        method_37063(search);

        // The row area ends at 56 + 8 × 22 = 232, so the paging buttons sit at y = 236.
        int bottom = 56 + ROWS * 22 + 4;
        prev = method_37063(class_4185.method_46430(class_2561.method_43470("<"), b -> {
            page--;
            refresh();
        }).method_46434(this.field_22789 / 2 - 70, bottom, 40, 20).method_46431());
        next = method_37063(class_4185.method_46430(class_2561.method_43470(">"), b -> {
            page++;
            refresh();
        }).method_46434(this.field_22789 / 2 + 30, bottom, 40, 20).method_46431());
        refresh();
    }

    private void refresh() {
        // Old entry buttons are removed first so they don't pile up across refreshes.
        for (class_4185 b : entryButtons) method_37066(b);
        entryButtons.clear();
        shown.clear();
        String f = filter.toLowerCase();
        for (Entry e : blockTab ? BLOCKS : MOBS) {
            // Only the name is lowercased before the check; the filter is compared to the id as
            // stored. An empty filter shows everything.
            if (!f.isEmpty() && !e.name().getString().toLowerCase().contains(f) && !e.id().contains(f)) continue;
            shown.add(e);
        }
        int per = COLS * ROWS;
        // This is ceiling division with a minimum of 1. For example, 33 entries give (33 + 31) /
        // 32 = 2 pages, and 0 entries still give 1.
        int pages = Math.max(1, (shown.size() + per - 1) / per);
        // The clamp pulls page back into range when a filter shrinks the list or the arrows
        // overshoot.
        page = Math.max(0, Math.min(page, pages - 1));
        int left = this.field_22789 / 2 - 224;
        for (int i = 0; i < per; i++) {
            int idx = page * per + i;
            if (idx >= shown.size()) break;
            Entry e = shown.get(idx);
            // For example, i = 5 gives column 1 and row 1, so the button sits at x = left + 112, y
            // = 78.
            int x = left + (i % COLS) * BW, y = 56 + (i / COLS) * 22;
            // The leading spaces leave room for the icon that render draws at x + 2.
            class_4185 b = class_4185.method_46430(class_2561.method_43470("    ").method_10852(e.name()), btn -> choose(e))
                .method_46434(x, y, BW - 2, BH).method_46431();
            entryButtons.add(method_37063(b));
        }
        prev.field_22763 = page > 0;
        next.field_22763 = page < pages - 1;
        babyBtn.method_25355(class_2561.method_43470("Baby: " + (baby ? "AN" : "AUS")));
        // The baby toggle is disabled on the block tab, where choose() ignores it anyway.
        babyBtn.field_22763 = !blockTab;
    }

    private void choose(Entry e) {
        MorphClient.send(new MorphData(e.kind(), e.id(),
            e.kind() == 1 && baby && e.canBaby()));
        method_25419();
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        super.method_25394(g, mouseX, mouseY, delta);
        for (int i = 0; i < entryButtons.size(); i++) {
            class_4185 b = entryButtons.get(i);
            // This uses the same index arithmetic as refresh(), which keeps icons aligned with
            // their buttons.
            Entry e = shown.get(page * COLS * ROWS + i);
            g.method_51427(e.icon(), b.method_46426() + 2, b.method_46427() + 2);
            // While baby is on, a red "x" marks mobs that cannot become babies; choosing one sends
            // an adult morph.
            if (!blockTab && baby && !e.canBaby()) {
                g.method_51433(field_22793, "x", b.method_46426() + BW - 12, b.method_46427() + 6, 0xFFFF5555, true);
            }
        }
        g.method_27534(field_22793, class_2561.method_43470("Seite " + (page + 1)), this.field_22789 / 2, 56 + ROWS * 22 + 10, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
