// Stand-in for the Unified SDK's FireshieldConfig (outside code): whether site filtering is on, its
// lookup services, categories, category rules and alert page.
package com.anchorfree.sdk.fireshield;

import java.util.ArrayList;
import java.util.List;

public class FireshieldConfig {
    private final boolean enabled;
    private final AlertPage alertPage;
    private final List<String> services;
    private final List<FireshieldCategory> categories;
    private final List<FireshieldCategoryRule> categoryRules;

    FireshieldConfig(Builder builder) {
        enabled = builder.enabled;
        alertPage = builder.alertPage;
        services = new ArrayList<>(builder.services);
        categories = new ArrayList<>(builder.categories);
        categoryRules = new ArrayList<>(builder.categoryRules);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AlertPage getAlertPage() {
        return alertPage;
    }

    public List<String> getServices() {
        return services;
    }

    public List<FireshieldCategory> getCategories() {
        return categories;
    }

    public List<FireshieldCategoryRule> getCategoryRules() {
        return categoryRules;
    }

    public static class Builder {
        private boolean enabled;
        private AlertPage alertPage;
        private final List<String> services = new ArrayList<>();
        private final List<FireshieldCategory> categories = new ArrayList<>();
        private final List<FireshieldCategoryRule> categoryRules = new ArrayList<>();

        public Builder() {
        }

        public Builder(FireshieldConfig config) {
            enabled = config.enabled;
            alertPage = config.alertPage;
            services.addAll(config.services);
            categories.addAll(config.categories);
            categoryRules.addAll(config.categoryRules);
        }

        public Builder enabled(boolean value) {
            enabled = value;
            return this;
        }

        public Builder alertPage(AlertPage page) {
            alertPage = page;
            return this;
        }

        public Builder addService(String service) {
            services.add(service);
            return this;
        }

        public Builder clearServices() {
            services.clear();
            return this;
        }

        public Builder addCategory(FireshieldCategory category) {
            categories.add(category);
            return this;
        }

        /** Replaces the category of the same name, or adds it. */
        public Builder replaceCategory(FireshieldCategory category) {
            categories.removeIf(c -> c.getCategory().equals(category.getCategory()));
            categories.add(category);
            return this;
        }

        public Builder addCategoryRule(FireshieldCategoryRule rule) {
            categoryRules.add(rule);
            return this;
        }

        public FireshieldConfig build() {
            return new FireshieldConfig(this);
        }
    }
}
