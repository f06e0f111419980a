/*
 * Builds a fixed list of server entries from BuildConfig.DOMAIN_INFOS when the class loads and
 * picks the current one by the TEST_ATTIRE flag: index 1 if it is set, index 0 otherwise.
 * currentDomain stays reassignable, and DomainInfo copies produce variants without touching the
 * shared entries.
 */
package com.common.script.utils;

import com.common.script.BuildConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DomainUtil {

    public static final List<DomainInfo> defDomains;
    public static DomainInfo currentDomain;

    static {
        List<DomainInfo> domains = new ArrayList<>(BuildConfig.DOMAIN_INFOS.length);
        for (String[] domain : BuildConfig.DOMAIN_INFOS) {
            domains.add(new DomainInfo(domain));
        }
        defDomains = Collections.unmodifiableList(domains);
        if (BuildConfig.TEST_ATTIRE) {
            currentDomain = defDomains.get(1);
        } else {
            currentDomain = defDomains.get(0);
        }
    }

    public static class DomainInfo {
        /**
         * Positional: index 0 is the name, 1 the base URL, 2 the game URL.
         */
        private final String[] values;

        public String getName() {
            return values[0];
        }

        public String getBaseUrl() {
            return values[1];
        }

        public String getGameUrl() {
            return values[2];
        }

        private DomainInfo(String[] values) {
            this.values = values;
        }

        public DomainInfo copy(String name, String baseUrl) {
            // Cloning leaves the shared entry unchanged and carries over any elements after index
            // 1.
            String[] copyValues = values.clone();
            copyValues[0] = name;
            copyValues[1] = baseUrl;
            return new DomainInfo(copyValues);
        }

        /**
         * As copy(name, baseUrl), with the game server's URL replaced too.
         */
        public DomainInfo copy(String name, String baseUrl, String gameUrl) {
            DomainInfo copy = copy(name, baseUrl);
            // Writes into the copy's own cloned array, so the source entry keeps its game URL.
            copy.values[2] = gameUrl;
            return copy;
        }
    }
}
