/*
 * Drives each feature through stub.Game's text commands and asserts only on what they print, so
 * any change to a printed format breaks these tests. run collects a whole sequence's output, and
 * morph picks entries through the picker screen as a player would.
 */
package com.lanreria.morph;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;
import stub.Game;

/** Each feature through the stand-in game's command function, as Steve, the local player, sees it. */
class MorphModTest {
    /**
     * Steve unmorphed at the stub spawn, and a power 3.0 explosion at the spot where the creeper
     * test puts him.
     */
    static final String STEVE = "render minecraft:player 0.50 64.00 0.50\n", BOOM = "explosion 2.00 64.00 5.00 power 3.0 by Steve\n";

    @BeforeEach
    void freshServer() throws Exception {
        Game.start();
        run("restart", "tick");
    }

    static String run(String... lines) {
        StringBuilder seen = new StringBuilder();
        for (String line : lines) seen.append(Game.run(line));
        return seen.toString();
    }

    // as: "" or "as NAME "; choice: an entry or "Zurückverwandeln".
    static void morph(String as, String tab, String choice) {
        run(as + "key M", "tick", as + "click " + tab, as + "type " + choice.toLowerCase(), as + "click " + choice, "tick");
    }

    @Test
    void keyOpensThePickerOnlyInGameWithNoScreenOpen() {
        assertTrue(run("key M", "tick", "click Baby: AUS", "key M", "tick", "screen").contains("\"Baby: AN\""));
        // The output must be exactly no screen: ESC and disconnect print nothing, and M opens
        // nothing once disconnected.
        assertEquals("no screen\n", run("key ESC", "disconnect", "key M", "tick", "connect", "tick", "screen"));
    }

    @Test
    void pickerListsMobsAndBlocksByNameInPages() {
        String mobs = run("key M", "tick", "click Baby: AUS", "screen");
        // The lookahead forbids any player, armor stand or item entry, and the named mobs must
        // come in this order.
        assertTrue(mobs.matches("(?s)(?!.*(Player|Armor|\"Item)).*\"Blaze\".*\"Cave Spider\".*\"Chicken\".*\"Zombie\".*"));
        assertTrue(mobs.contains("egg 322,80") && mobs.contains("\"x\" 308,62") && !mobs.contains("\"x\" 420,62"));
        String blocks = run("click Blöcke", "screen");
        // In the stub, air and fire have no item and water is a fluid, and none of them may show;
        // the baby toggle is inactive on this tab.
        assertTrue(blocks.matches("(?s)(?!.*(Stone|Water|Fire|Air|\"x\")).*\"Baby: AN\" 224,8 inactive.*\"Bookshelf\".*"));
        assertTrue(run("click >", "screen").matches("(?s)(?!.*Water).*\"Stone\" 96,56.*"));
        // Filtering while on page two leaves one page, and the picker must return to Seite 1.
        assertTrue(run("type stone", "screen").matches("(?s).*\"Cobblestone\".*\"Stone\".*Seite 1.*"), "the page stays in range");
        assertTrue(run("click Mobs", "type minecraft:cow", "screen").contains("\"Cow\""), "the filter matches the id");
    }

    @Test
    void mobMorphIsSeenWithItsHitboxAndABabysIsHalf() {
        run("key M", "tick", "click Baby: AUS", "click Zombie", "tick");
        assertEquals("render minecraft:zombie 0.50 64.00 0.50 baby\n", run("render"));
        // These are half of the zombie's 0.6 width, 1.95 height and 1.74 eye height: 0.30, 0.975
        // printed as 0.98, and 0.87, on client and server alike.
        assertTrue(run("status").matches("(?s)client.*hitbox 0.30 0.98 0.87\nserver.*hitbox 0.30 0.98 0.87\n"));
        run("key M", "tick", "click Baby: AUS", "type spider", "click Spider", "tick");
        // The stub spider type cannot be a baby, so the spider keeps its full box.
        assertTrue(run("status").endsWith("hitbox 1.40 0.90 0.65\n"), "a spider is never a baby");
    }

    @Test
    void blockMorphIsAFallingBlockThatSnapsWhileSneakingOnTheGround() {
        morph("", "Blöcke", "Stone");
        assertTrue(run("render").contains("falling_block 0.50 64.00 0.50 block=minecraft:stone"));
        assertTrue(run("status").endsWith("hitbox 0.98 0.98 0.70\n"));
        assertTrue(run("pos 12.3 64.4 -3.7", "tick", "status").contains("server Steve pos 12.30 64.40 -3.70"));
        // The player snaps to the block centre: x goes from 12.3 to 12.5, z from -3.7 to floor -4
        // plus 0.5, and y from 64.4 to 64.
        assertTrue(run("sneak on", "ground on", "tick", "status").contains("server Steve pos 12.50 64.00 -3.50"));
        // With a block placed at 12 65 -4, the snap must not happen and y stays at 64.60.
        assertTrue(run("pos 12.5 64.6 -3.5", "place 12 65 -4", "tick", "status").contains("server Steve pos 12.50 64.60"));
    }

    @Test
    void zurueckverwandelnAndInvalidRequestsTurnThePlayerBack() {
        morph("", "Mobs", "Cow");
        morph("", "Mobs", "Zurückverwandeln");
        assertEquals(STEVE, run("render"));
        assertTrue(run("status").endsWith("hitbox 0.60 1.80 1.62\n"));
        // An unregistered mob, an id that fails the identifier pattern, and kind 3 with a valid id
        // must each turn a Cow back into Steve.
        for (String bad : new String[] {"1 minecraft:dragon", "2 Not An Id", "3 minecraft:cow"}) {
            morph("", "Mobs", "Cow");
            MorphClient.send(new MorphData(Byte.parseByte(bad.substring(0, 1)), bad.substring(2), false));
            assertEquals(STEVE, run("tick", "render"), bad);
        }
    }

    @Test
    void othersSeeMorphsJoinersGetThemAndLeaversAndDisconnectsForget() {
        run("join Bob", "as Bob pos 3 64 0");
        morph("as Bob ", "Mobs", "Cow");
        run("join Carl", "tick");
        // Drops Bob from the client world; the next move message rebuilds him, and he must still
        // be cow-sized.
        net.minecraft.class_310.method_1551().accept(new Object[] {"despawn", "Bob"});
        assertTrue(run("tick 2", "status").contains("client Bob pos 3.00 64.00 0.00 vel 0.00 0.00 0.00 hitbox 0.90"), "a new entity is sized too");
        assertTrue(run("render", "as Carl render").matches("(?s)(.*minecraft:cow 3.00 64.00 0.00 name=Bob\n){2}.*"));
        run("disconnect");
        morph("as Bob ", "Mobs", "Zurückverwandeln");
        assertTrue(run("connect", "tick", "render").contains("player 3.00"));
        morph("as Bob ", "Mobs", "Pig");
        assertFalse(run("leave Bob", "join Bob", "tick", "render").contains("pig"));
        morph("", "Mobs", "Cow");
        assertEquals(STEVE, run("restart", "tick", "render"));
    }

    @Test
    void spiderMorphClimbsWallsAndHangsWhileSneaking() {
        morph("", "Mobs", "Spider");
        // The stub client applies the last tick's velocity before its tick listeners run, so three
        // ticks climb 0.2 twice, from 64.00 to 64.40, with 0.2 still pending.
        assertTrue(run("wall on", "tick 3", "status").contains("Steve pos 0.50 64.40 0.50 vel 0.00 0.20"));
        assertTrue(run("sneak on", "tick 2", "status").contains("Steve pos 0.50 64.60 0.50 vel 0.00 0.00"));
    }

    @Test
    void creeperMorphExplodesOnceThirtyTicksAfterUse() {
        morph("", "Mobs", "Creeper");
        assertEquals(BOOM, run("pos 2 64 5", "use 35", "tick 40"), "one request a press");
        morph("", "Mobs", "Creeper");
        // A second use while the fuse is lit must not relight or delay it; the fuse goes off on
        // the next tick.
        assertEquals("", run("use 1", "tick 9", "use 1", "tick 18"), "pressing again while lit changes nothing");
        assertEquals(BOOM, run("tick"));
        morph("", "Mobs", "Creeper");
        run("use 1");
        morph("", "Mobs", "Zurückverwandeln");
        run("join Bob", "tick");
        morph("as Bob ", "Mobs", "Creeper");
        // Steve's fuse, lit before he turned back, and Bob's, lit before he left, must both go
        // out, so forty ticks print nothing.
        assertEquals("", run("as Bob use 1", "leave Bob", "tick 40"), "unmorphing or leaving puts the fuse out");
    }
}
