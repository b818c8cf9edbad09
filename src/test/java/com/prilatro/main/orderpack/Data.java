package com.prilatro.main.orderpack;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubs.backend.Backend;

/** Lets one test answer an endpoint otherwise: a copy of the data folder with that file replaced. */
public final class Data {
    private static final String DEFAULT = Backend.dataDir().getPath();

    private Data() {
    }

    public static void answer(String file, String json) {
        try {
            File dir = Files.createTempDirectory("p05data").toFile();
            for (File f : new File(DEFAULT).listFiles()) {
                if (f.isFile()) Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Files.write(new File(dir, file).toPath(), json.getBytes(StandardCharsets.UTF_8));
            System.setProperty("backend.data", dir.getPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void reset() {
        System.setProperty("backend.data", DEFAULT);
    }
}
