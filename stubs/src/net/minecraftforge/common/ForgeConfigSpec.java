// Stand-in for Forge: values keep their defaults and read only once the host has loaded the spec.
package net.minecraftforge.common;

import java.util.function.*;
import org.apache.commons.lang3.tuple.*;

public class ForgeConfigSpec {
  private boolean loaded;
  public void load() { loaded = true; }
  public static class Builder {
    private final ForgeConfigSpec spec = new ForgeConfigSpec();
    public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
    public Builder comment(String... comment) { return this; }
    public Builder push(String path) { return this; }
    public Builder pop() { return this; }
    /**
     * Paths, comments, push and pop, and ranges are all ignored here, so no value is saved or
     * checked. Forge stores each value under its path and resets a value outside its range to the
     * default.
     */
    public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(spec, defaultValue); }
    public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
      return new DoubleValue(spec, defaultValue);
    }
    public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(spec, defaultValue); }
  }
  public static class ConfigValue<T> implements Supplier<T> {
    private final ForgeConfigSpec spec;
    private T value;
    ConfigValue(ForgeConfigSpec spec, T value) { this.spec = spec; this.value = value; }
    public T get() {
      if (!spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded");
      return value;
    }
    public void set(T value) { this.value = value; }
  }
  public static class BooleanValue extends ConfigValue<Boolean> {
    BooleanValue(ForgeConfigSpec spec, boolean value) { super(spec, value); }
  }
  public static class DoubleValue extends ConfigValue<Double> {
    DoubleValue(ForgeConfigSpec spec, double value) { super(spec, value); }
  }
  public static class IntValue extends ConfigValue<Integer> {
    IntValue(ForgeConfigSpec spec, int value) { super(spec, value); }
  }
}
