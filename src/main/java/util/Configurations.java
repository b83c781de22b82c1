package util;

import com.typesafe.config.ConfigFactory;

/**
 * The program's settings: application.conf, reference.conf and -D overrides, as in a Play
 * application.
 */
public class Configurations {
    public static String getString(String path) {
        return ConfigFactory.load().getString(path);
    }
}
