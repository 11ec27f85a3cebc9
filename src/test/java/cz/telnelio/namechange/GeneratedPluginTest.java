package cz.telnelio.namechange;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class GeneratedPluginTest {
    private static String play(String input) throws Exception {
        Server server = new Server("Alice:simplenamechange.changename", "Bob");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Redirected so that the server's println output lands in out; the finally block restores
        // the real stream even if run throws.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            server.run(new BufferedReader(new StringReader(input)));
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void nameChangesDisplayNameToFirstArgument() throws Exception {
        // The word after Ally is ignored, and the console gets the plugin's refusal without a "[to
        // ...]" prefix.
        assertEquals("[to Alice] §eYour name has been successfully changed!\n<Ally> hi\n"
                + "§cOnly players can change their name!\n",
                play("Alice /name Ally extra\nAlice hi\nconsole /name x\n"));
    }

    @Test
    void nameWithoutPermissionKeepsDisplayName() throws Exception {
        assertEquals("[to Bob] §cYou don't have permission to do that!\n<Bob> hi\n",
                play("Bob /name Bobby\nBob hi\n"));
    }

    @Test
    void nameWithoutArgumentSendsUsage() throws Exception {
        // /NAME still matches case-insensitively, and no stub "Usage:" line follows, so onCommand
        // returned true.
        assertEquals("[to Bob] §eCorrect usage: /name §b<your_new_name>\n"
                + "§eCorrect usage: /name §b<your_new_name>\n",
                play("Bob /NAME\nconsole /name\n"));
    }
}
