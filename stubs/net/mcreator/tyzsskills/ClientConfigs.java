package net.mcreator.tyzsskills;

import java.util.List;

/** Stand-in for the skills mod's client config: the research-point price of each upgrade level. */
public class ClientConfigs {

    public static List<Double> speed = List.of(2.0, 4.0, 6.0, 8.0, 10.0);
    public static List<Double> swimSpeed = List.of(3.0, 5.0, 7.0, 9.0, 11.0);
}
