/*
 * Registers one bean for each interface annotated with Network found in the importing class's
 * package or below, and backs each with a NetworkFactory that makes its proxy. Spring calls
 * registerBeanDefinitions while it processes the import, before any beans are created.
 */
package com.github.zalsafen.network.autoconfigure;

import com.github.zalsafen.network.annotation.Network;
import com.github.zalsafen.network.constants.NetworkFactoryConstants;
import com.github.zalsafen.network.core.factory.NetworkFactory;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;

/**
 * Network 接口注册器
 *
 */
public class NetworkAssemble implements ImportBeanDefinitionRegistrar {
    @Override
    public void registerBeanDefinitions(final AnnotationMetadata metadata, final BeanDefinitionRegistry registry) {
        // The default candidate check accepts only concrete classes, so it is overridden to accept
        // interfaces instead.
        final ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
            @Override
            protected boolean isCandidateComponent(final AnnotatedBeanDefinition beanDefinition) {
                return beanDefinition.getMetadata().isInterface();
            }
        };
        scanner.addIncludeFilter(new AnnotationTypeFilter(Network.class));
        for (final BeanDefinition candidate : scanner.findCandidateComponents(ClassUtils.getPackageName(metadata.getClassName()))) {
            final String type = candidate.getBeanClassName();
            // The interface's fully qualified name serves as the bean name and is passed as a
            // String property; Spring converts it to a Class when binding it to NetworkFactory's
            // setter.
            registry.registerBeanDefinition(type, BeanDefinitionBuilder.genericBeanDefinition(NetworkFactory.class)
                    .addPropertyValue(NetworkFactoryConstants.PROPERTY_VALUE.getValue(), type).getBeanDefinition());
        }
    }
}
