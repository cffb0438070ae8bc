/*
 * Builds an ordered list of config entries and section comments, then checks loaded data against
 * them and lets each entry read or change the data it was last handed.
 */
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;

import org.apache.commons.lang3.tuple.Pair;

/** Stand-in for Forge's ForgeConfigSpec: a config file's entries, with their defaults, valid values and comments. */
public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;
    private volatile CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
        values.forEach(value -> value.spec = this);
    }

    /**
     * Puts each entry that is missing, of the wrong type or out of its range back to its default, and
     * sets the comments; answers whether the data changed.
     */
    public boolean correct(CommentedConfig data) {
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            // An out-of-range or mistyped entry always goes back to its default here, unlike
            // Forge, which clamps an out-of-range number to the nearer bound of its range.
            if (!value.valid.test(data.get(value.path))) {
                data.set(value.path, value.defaultValue);
                changed = true;
            }
        }
        for (Map.Entry<List<String>, String> comment : comments.entrySet()) {
            if (!comment.getValue().equals(data.getComment(comment.getKey()))) {
                data.setComment(comment.getKey(), comment.getValue());
                changed = true;
            }
        }
        return changed;
    }

    /** The loaded data that the values read from now on. */
    public void setConfig(CommentedConfig config) {
        this.config = config;
    }

    public static class Builder {

        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        /** The comment of the next section or entry. */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            key(List.copyOf(path));
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(entry(name), defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(entry(name), defaultValue, min, max));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, new ForgeConfigSpec(values, comments));
        }

        private List<String> entry(String name) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            return key(key);
        }

        private List<String> key(List<String> key) {
            if (comment != null) {
                comments.put(key, comment);
                comment = null;
            }
            return key;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    /** One entry; get() reads the loaded file, as it stands after the last change. */
    public static class ConfigValue<T> {

        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        public T get() {
            return convert(loaded().get(path));
        }

        /** Changes the loaded value, until the file is read again. */
        public void set(T value) {
            loaded().set(path, value);
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }

        private CommentedConfig loaded() {
            CommentedConfig config = spec == null ? null : spec.config;
            if (config == null) {
                throw new IllegalStateException("Config " + path + " is read before its file is loaded");
            }
            return config;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, raw -> raw instanceof Boolean);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {

        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
