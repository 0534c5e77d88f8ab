package com.duowan.zoe.debug;

import android.content.Context;

import com.duowan.fw.util.JLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Debug commands by name. A command line is the name, then its arguments, split on spaces.
 */
public class DLocalCommands {

    public interface LocalCommand {
        Object dealWithCommand(DLocalCommandEnv env, String[] args, Context context);
    }

    /** Where a command runs; env() is the default one. */
    public static class DLocalCommandEnv {

        private final Map<String, LocalCommand> mCommands = new ConcurrentHashMap<String, LocalCommand>();

        public void addLocalCommand(String name, LocalCommand command) {
            mCommands.put(name, command);
        }

        /** Runs the command line cmd in env (null: this one); returns its result, null when unknown. */
        public Object dealWithLocalCommand(String cmd, Context context, DLocalCommandEnv env) {
            String[] parts = cmd.trim().split("\\s+");
            LocalCommand command = mCommands.get(parts[0]);
            if (command == null) {
                JLog.warn("DLocalCommands", "no command %s", cmd);
                return null;
            }
            String[] args = new String[parts.length - 1];
            System.arraycopy(parts, 1, args, 0, args.length);
            return command.dealWithCommand(env != null ? env : this, args, context);
        }
    }

    private static final DLocalCommandEnv sEnv = new DLocalCommandEnv();

    public static DLocalCommandEnv env() {
        return sEnv;
    }
}
