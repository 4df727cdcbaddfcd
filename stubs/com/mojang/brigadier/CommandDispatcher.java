// Brigadier stand-in, with its node builder, command, context and exception nested.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    // Each word takes the child literal of that name, or a child argument
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, String> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            // The first fitting child wins, and an argument takes any word; Brigadier prefers a
            // matching literal.
            node = node.children.stream().filter(c -> c.argument || c.name.equals(word)).findFirst().orElse(null);
            if (node == null) break;
            if (node.argument) arguments.put(node.name, word);
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown command");
        return node.command.run(new CommandContext<>(source, arguments));
    }

    public record ArgumentBuilder<S>(String name, boolean argument, List<ArgumentBuilder<S>> children, Command<S> command) {
        public ArgumentBuilder(String name, boolean argument) { this(name, argument, new ArrayList<>(), null); }

        public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
            children.add(child);
            return this;
        }

        /**
         * Returns a new builder, unlike Brigadier, which sets the command on the same one.
         */
        public ArgumentBuilder<S> executes(Command<S> command) { return new ArgumentBuilder<>(name, argument, children, command); }
    }

    public interface Command<S> {
        int run(CommandContext<S> context) throws CommandSyntaxException;
    }

    public record CommandContext<S>(S getSource, Map<String, String> arguments) {}

    public static class CommandSyntaxException extends Exception {
        public CommandSyntaxException(String message) { super(message); }
    }
}
