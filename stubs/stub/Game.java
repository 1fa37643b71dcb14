// Stand-in for the game's launcher: server, clients, commands.
package stub;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Consumer;

public class Game {
    private static final Map<String, Consumer<Object[]>> CLIENTS = new LinkedHashMap<>();
    private static ClassLoader serverLoader;
    private static Consumer<Object[]> server;

    public static void main(String[] args) throws Exception {
        start();
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) System.out.print(run(in.nextLine()));
    }

    // Once a process.
    public static void start() throws Exception {
        if (server != null) return;
        serverLoader = loader();
        server = startServer();
        join("Steve", Game.class.getClassLoader());
    }

    public static String run(String line) {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true, StandardCharsets.UTF_8));
        try {
            command("Steve", line.trim());
        } catch (Exception e) {
            System.out.println("error: " + e);
        } finally {
            System.setOut(out);
        }
        return seen.toString(StandardCharsets.UTF_8);
    }

    private static void command(String player, String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        Consumer<Object[]> client = CLIENTS.get(player);
        switch (words[0]) {
            case "quit" -> System.exit(0);
            case "tick" -> tick(arg.isEmpty() ? 1 : Integer.parseInt(arg));
            case "use" -> {
                client.accept(new Object[] {"use", true});
                tick(Integer.parseInt(arg));
                client.accept(new Object[] {"use", false});
            }
            case "join" -> join(arg, loader());
            case "leave" -> CLIENTS.remove(arg).accept(new Object[] {"disconnect"});
            case "as" -> command(arg.split(" ", 2)[0], arg.split(" ", 2)[1]);
            case "connect" -> client.accept(new Object[] {"connect", server});
            case "disconnect" -> client.accept(new Object[] {"disconnect"});
            case "restart" -> {
                // A stopping server disconnects every client.
                CLIENTS.values().forEach(c -> c.accept(new Object[] {"disconnect"}));
                CLIENTS.keySet().retainAll(List.of("Steve"));
                server.accept(new Object[] {"stop"});
                server = startServer();
                CLIENTS.get("Steve").accept(new Object[] {"connect", server});
            }
            default -> client.accept(new Object[] {"command", line});
        }
    }

    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            // All clients tick before the server, on one thread, while the game runs the server on
            // its own thread.
            CLIENTS.values().forEach(c -> c.accept(new Object[] {"tick"}));
            server.accept(new Object[] {"tick"});
        }
    }

    private static Consumer<Object[]> startServer() throws Exception {
        // A restart reuses the same server class loader, so static state such as the loaded flag
        // survives and entrypoints do not run again, unlike in a fresh process.
        return (Consumer<Object[]>) serverLoader.loadClass("net.minecraft.server.MinecraftServer").getMethod("start").invoke(null);
    }

    private static void join(String name, ClassLoader loader) throws Exception {
        Consumer<Object[]> client = (Consumer<Object[]>) loader.loadClass("net.minecraft.class_310").getMethod("start", String.class).invoke(null, name);
        CLIENTS.put(name, client);
        client.accept(new Object[] {"connect", server});
    }

    // As another process: the same class path, its own copy of every class.
    private static ClassLoader loader() throws Exception {
        List<URL> urls = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(path).toURI().toURL());
        return new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
    }
}
