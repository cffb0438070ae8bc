package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

/** Stand-in for Brigadier's Command: what a command does; 1 reports success. */
@FunctionalInterface
public interface Command<S> {

    int run(CommandContext<S> context);
}
