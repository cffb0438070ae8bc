/*
 * Gathers HEAD injectors from the mixin configs once, then has a stubbed target method call them
 * in order before its own body, stopping at the first that cancels.
 */
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.jar.Manifest;

import com.google.gson.Gson;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stand-in for Mixin once it has applied the mixin configs that the manifests name ({@code MixinConfigs}):
 * a target method's HEAD injectors run before its own body, and a value one returns is the result.
 */
public final class MixinHost {

    private static Map<String, List<Method>> injectors;

    private MixinHost() {}

    /** Runs a target method: its HEAD injectors, then its own body unless one of them returned. */
    public static <R> R run(Class<?> target, String method, Supplier<R> body, Object... args) {
        for (Method injector : injectors().getOrDefault(target.getName(), List.of())) {
            Inject inject = injector.getAnnotation(Inject.class);
            if (!Arrays.asList(inject.method()).contains(method)) {
                continue;
            }
            CallbackInfoReturnable<R> callback = new CallbackInfoReturnable<>(method, inject.cancellable());
            Object[] call = Arrays.copyOf(args, args.length + 1);
            call[args.length] = callback;
            try {
                injector.invoke(null, call);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Injector " + injector + " failed", e);
            }
            if (callback.isCancelled()) {
                return callback.getReturnValue();
            }
        }
        return body.get();
    }

    private static synchronized Map<String, List<Method>> injectors() {
        if (injectors != null) {
            return injectors;
        }
        Map<String, List<Method>> found = new HashMap<>();
        ClassLoader loader = MixinHost.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                String configs;
                try (InputStream in = url.openStream()) {
                    configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                }
                for (String name : configs == null ? new String[0] : configs.split(",")) {
                    Map<?, ?> config;
                    try (Reader reader = new InputStreamReader(loader.getResourceAsStream(name.trim()), StandardCharsets.UTF_8)) {
                        config = new Gson().fromJson(reader, Map.class);
                    }
                    // Only the mixins list is read, so the client and server lists that a Mixin
                    // config may also hold are ignored here.
                    for (Object mixin : (List<?>) config.get("mixins")) {
                        String className = config.get("package") + "." + mixin;
                        List<String> targets = targets(loader, className);
                        for (Method method : Class.forName(className, true, loader).getDeclaredMethods()) {
                            Inject inject = method.getAnnotation(Inject.class);
                            // Injectors at any point other than HEAD are skipped, whereas Mixin
                            // also applies other injection points.
                            if (inject != null && Arrays.stream(inject.at()).anyMatch(at -> at.value().equals("HEAD"))) {
                                method.setAccessible(true);
                                for (String target : targets) {
                                    found.computeIfAbsent(target, key -> new ArrayList<>()).add(method);
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot apply the mixin configs", e);
        }
        injectors = found;
        return found;
    }

    /** The mixin's {@code @Mixin(targets = ...)}, read from its class file: it is not kept at run time. */
    @SuppressWarnings("unchecked")
    private static List<String> targets(ClassLoader loader, String className) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            for (int i = 0; annotation.desc.equals(Type.getDescriptor(Mixin.class)) && i < annotation.values.size(); i += 2) {
                // Only targets is read, so a mixin that names its target classes in value gets
                // none here, unlike Mixin.
                if (annotation.values.get(i).equals("targets")) {
                    return (List<String>) annotation.values.get(i + 1);
                }
            }
        }
        return List.of();
    }
}
