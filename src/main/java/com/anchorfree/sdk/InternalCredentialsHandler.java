/*
 * Builds a proxy configuration string from credentials and options. It loads the hydra2 raw
 * template and text-replaces its placeholders with the credentials' auth string and password,
 * routes built from the credentials' servers, an SNI map and fixed TLS settings. The result is
 * parsed into one JsonPatchHelper and patched by path with a plugin chain, a Fireshield
 * categorization block, and optional DNS and generic proxy rule lists. Fireshield settings start
 * from the passed config when it is enabled, otherwise from built-in defaults, and are then
 * overridden by any "fireshield" object in the remote config string. Context, cache directory and
 * template reader come from the HydraConfigProvider given to the constructor.
 */
package com.anchorfree.sdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.viewmodel.R$id;

import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.partner.api.response.CredentialsServer;
import com.anchorfree.sdk.config.BaseConfigReader;
import com.anchorfree.sdk.config.HydraConfigProvider;
import com.anchorfree.sdk.config.HydraConfigReader;
import com.anchorfree.sdk.fireshield.AlertPage;
import com.anchorfree.sdk.fireshield.FireshieldCategory;
import com.anchorfree.sdk.fireshield.FireshieldCategoryRule;
import com.anchorfree.sdk.fireshield.FireshieldConfig;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.JsonPatchHelper;
import com.valtavo.freethundervpn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state beyond the final provider, so each call to a() builds a fresh config from its
 * arguments.
 */
public class InternalCredentialsHandler implements HydraCredentialsSource.ICredentialsHandler
{

	public final HydraConfigProvider configProvider;

	/**
	 * Reads the remote config string, input Fireshield config and DNS and generic rule lists from
	 * options, and propagates any exception from template reading, JSON calls or the
	 * requireNonNull checks.
	 */
	@Override
	public String a(
		final Credentials credentials, final String realAcquiredCountryCode,
		final ConfigOptions options, final SessionConfig sessionConfig
	) throws Exception
	{

		HashMap<String, List<String>> snis;
		HashMap<String, List<String>> routes;
		String remoteConfig;
		FireshieldConfig inputFsConfig;
		List<TrafficRule> dnsRules, genericRules;

		remoteConfig = options.d;
		inputFsConfig = options.a;
		dnsRules = options.b;
		genericRules = options.c;
		snis = new HashMap<>();
		routes = new HashMap<>();

		// every credentials server goes to the "default" route
		List<CredentialsServer> credServerList = configProvider.e.a(credentials);
		// A list is created for the first server and put back on each pass, so with no servers
		// routes stays empty and "%ROUTES%" becomes {}.
		for (CredentialsServer server : credServerList) {
			String ip = server.a();
			List<String> ips = routes.get("default");
			if (ips == null) {
				ips = new ArrayList<>();
			}
			ips.add(ip);
			routes.put("default", ips);
		}

		BaseConfigReader configReader = configProvider.c;
		// Fails with NullPointerException before the template is loaded if the provider has no
		// config reader.
		Objects.requireNonNull(configReader);

		String password = credentials.f();
		String authString = credentials.h();
		// Each placeholder is replaced with replaceAll, so every occurrence in the template is
		// substituted, not just the first.
		String result = configReader.a.a(R.raw.hydra2);
		// Each null check sits just before its value is used, so a missing auth string or password
		// throws NullPointerException.
		Objects.requireNonNull(authString);
		result = result.replaceAll("%AUTH_STRING%", authString);
		Objects.requireNonNull(password);
		result = result.replaceAll("%PWD%", password);

		JSONObject routesJson = new JSONObject();
		Iterator routeKeys = routes.keySet().iterator();

		// Each IP gets its own section holding one server tagged "default"; with servers A and B
		// the output is
		// {"default":{"sections":[{"servers":[{"ips":["A"],"sni_tag":["default"]}]},{"servers":[{"ips":["B"],"sni_tag":["default"]}]}]}}.
		while (routeKeys.hasNext()) {
			String key = (String) routeKeys.next();
			JSONObject route = new JSONObject();
			JSONArray sections = new JSONArray();
			List<String> routeIps = routes.get(key);
			if (routeIps != null) {
				Iterator ipIterator = routeIps.iterator();

				while (ipIterator.hasNext()) {
					String ip = (String) ipIterator.next();
					JSONArray ipArray = new JSONArray();
					ipArray.put(ip);
					JSONObject sni = new JSONObject();
					sni.put("ips", ipArray);
					JSONArray tags = new JSONArray();
					tags.put("default");
					sni.put("sni_tag", tags);
					JSONArray servers = new JSONArray();
					servers.put(sni);
					JSONObject section = new JSONObject();
					section.put("servers", servers);
					sections.put(section);
				}
			}

			route.put("sections", sections);
			routesJson.put(key, route);
		}

		// The quotes are part of the pattern, so the quoted placeholder string in the template is
		// swapped for a bare JSON object.
		result = result.replaceAll("\"%ROUTES%\"", routesJson.toString());
		JSONObject snisJson = new JSONObject();
		Iterator sniKeys = snis.keySet().iterator();

		JSONArray tags;
		while (sniKeys.hasNext()) {
			String key = (String) sniKeys.next();
			tags = new JSONArray();
			List<String> servers = snis.get(key);
			if (servers != null) {
				String server;
				// The loop header appends each server to tags after reading it; keys mapped to a
				// null list are left out of the JSON.
				for (Iterator serverIterator = servers.iterator(); serverIterator.hasNext(); tags.put(server)) {
					server = (String) serverIterator.next();
				}

				snisJson.put(key, tags);
			}
		}

		result = result.replaceAll("\"%SNIs%\"", snisJson.toString());

		JSONObject sslJson = new JSONObject();
		sslJson.put("server_auth", 2);
		// Cipher names from HydraConfigReader.Constants.a are joined with ':' into one string.
		sslJson.put("ciphers", TextUtils.join(":", HydraConfigReader.Constants.a));
		sslJson.put("curves", "P-256:P-384");
		sslJson.put("sigalgs", "RSA+SHA1:ECDSA+SHA1:ECDSA+SHA256:RSA+SHA256:ECDSA+SHA384:RSA+SHA384");
		sslJson.put("alpn_on", 1);
		sslJson.put("extended_ms_on", 1);
		sslJson.put("alpns", "spdy/2,http/1.1,h2");
		result = result.replaceAll("\"%SSL%\"", sslJson.toString());
		// Every %TYPE% becomes proxy_peer, the same type used by the catch-all rule entries added
		// at the end.
		result = result.replaceAll("%TYPE%", "proxy_peer");

		// From here on, changes are made by slash-separated paths on the parsed document instead
		// of text replacement.
		JsonPatchHelper patchHelper = new JsonPatchHelper(result);

		// Throws NullPointerException when configProvider.d is null.
		Objects.requireNonNull(configProvider.d);
		FireshieldConfig.Builder builder;
		boolean enabled;
		FireshieldConfig fireshieldConfig;
		// A missing or disabled input config is not kept: the builder then starts enabled with the
		// ip and bitdefender services and proxied safe and unsafe categories, so Fireshield stays
		// on unless the remote config turns it off.
		if (inputFsConfig != null && inputFsConfig.isEnabled()) {
			builder = new FireshieldConfig.Builder(inputFsConfig);
		} else {
			builder = (new FireshieldConfig.Builder()).enabled(true).addService("ip").addService("bitdefender").addCategory(FireshieldCategory.Builder.proxy("safe")).addCategory(FireshieldCategory.Builder.proxy("unsafe"));
		}

		FireshieldConfigProvider.RemoteFireshieldConfig remoteFireshieldConfig = null;
		// Any failure while parsing is caught, so bad remote JSON or a non-object "fireshield"
		// value leaves remoteFireshieldConfig null and the builder as set above.
		if (remoteConfig != null) {
			try {
				JsonPatchHelper remotePatchHelper = new JsonPatchHelper(remoteConfig);
				Object fireshield = remotePatchHelper.a("fireshield");
				JSONObject config = null;
				if (fireshield instanceof JSONObject) {
					config = (JSONObject) fireshield;
				}

				if (config != null) {
					remoteFireshieldConfig = new FireshieldConfigProvider.RemoteFireshieldConfig(config);
				}
			} catch (Throwable e) {
				FireshieldConfigProvider.a.f(e);
			}
		}

		// remote fireshield settings override the builder's defaults
		if (remoteFireshieldConfig != null) {
			// optBoolean yields false for a missing key, so a remote fireshield object without
			// "enabled" turns Fireshield off.
			enabled = remoteFireshieldConfig.a.optBoolean("enabled");
			builder.enabled(enabled);
			JSONObject alertPageJson = remoteFireshieldConfig.a.optJSONObject("alert_page");
			Object alertPage = null;
			if (alertPageJson != null) {
				String domain = alertPageJson.optString("domain");
				String path = alertPageJson.optString("path");
				if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(path)) {
					alertPage = AlertPage.create(domain, path);
				}
			}

			// Called even with null, so a remote object lacking either a non-empty domain or a
			// non-empty path sets a null alert page.
			builder.alertPage((AlertPage) alertPage);
			// Services are replaced only when remoteFireshieldConfig.a() has entries; an empty
			// list keeps the current services.
			if (remoteFireshieldConfig.a().size() > 0) {
				builder.clearServices();
				Iterator serviceIterator = remoteFireshieldConfig.a().iterator();

				while (serviceIterator.hasNext()) {
					String service = (String) serviceIterator.next();
					builder.addService(service);
				}
			}

			List<FireshieldCategory> newCategories = new LinkedList();
			JSONArray categories = remoteFireshieldConfig.a.optJSONArray("categories");

			String categoryName;
			for (int j = 0; categories != null && j < categories.length(); ++j) {
				JSONObject category = categories.optJSONObject(j);
				categoryName = category.optString("category");
				String type = category.optString("type");
				// Only entries with a non-empty name and one of these five types are kept; any
				// other entry is skipped.
				if (!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(type) && ("block_dns".equals(type) || "block_alert_page".equals(type) || "bypass".equals(type) || "proxy_peer".equals(type) || "vpn".equals(type))) {
					newCategories.add(FireshieldCategory.Builder.custom(categoryName, type));
				}
			}

			Iterator categoryIterator = newCategories.iterator();

			while (categoryIterator.hasNext()) {
				FireshieldCategory category = (FireshieldCategory) categoryIterator.next();
				// Categories are applied one by one through replaceCategory, in remote array
				// order.
				builder.replaceCategory(category);
			}

			List<FireshieldCategoryRule> newRules = new LinkedList();
			JSONObject domainsJson = remoteFireshieldConfig.a.optJSONObject("domains");
			// Each key names a category; a key whose array is missing or empty adds no rule.
			if (domainsJson != null) {
				Iterator categoryNames = domainsJson.keys();

				while (categoryNames.hasNext()) {
					categoryName = (String) categoryNames.next();
					JSONArray domainArray = domainsJson.optJSONArray(categoryName);
					List<String> domains = new LinkedList();

					for (int i = 0; domainArray != null && i < domainArray.length(); ++i) {
						domains.add(domainArray.optString(i));
					}

					if (!domains.isEmpty()) {
						newRules.add(FireshieldCategoryRule.Builder.fromDomains(categoryName, domains));
					}
				}
			}

			Iterator ruleIterator = newRules.iterator();

			while (ruleIterator.hasNext()) {
				FireshieldCategoryRule rule = (FireshieldCategoryRule) ruleIterator.next();
				builder.addCategoryRule(rule);
			}
		}

		fireshieldConfig = builder.build();

		// The chain holds vpr-rules (id 1) only when Fireshield is enabled, carrying the alert
		// page if one is set, then gnrprx (id 2) always, so it has one or two plugins.
		JSONArray pluginChain = new JSONArray();
		JSONObject plugin;
		if (fireshieldConfig.isEnabled()) {
			plugin = new JSONObject();
			plugin.put("name", "vpr-rules");
			plugin.put("id", 1);
			AlertPage alertPage = fireshieldConfig.getAlertPage();
			if (alertPage != null) {
				JSONObject page = new JSONObject();
				page.put("domain", alertPage.getDomain());
				page.put("path", alertPage.getPath());
				plugin.put("alert-page", page);
			}

			pluginChain.put(plugin);
		}

		plugin = new JSONObject();
		plugin.put("name", "gnrprx");
		plugin.put("id", 2);
		pluginChain.put(plugin);
		patchHelper.e("modules/viper/generic-proxy/plugin-chain", pluginChain);

		JSONObject categorizationConfigObject;
		// When Fireshield is off, null is written to the categorization path below.
		if (!fireshieldConfig.isEnabled()) {
			categorizationConfigObject = null;
		} else {
			String categorizationTemplate = configProvider.c.a.a(R.raw.hydra_categorization);
			JsonPatchHelper categorizationPatchHelper = new JsonPatchHelper(categorizationTemplate);
			// Inside this branch isEnabled is true, so service-enabled is always 1.
			categorizationPatchHelper.e("service-enabled", fireshieldConfig.isEnabled() ? 1L : 0L);
			JSONArray serviceArray = categorizationPatchHelper.b("services");
			// Services are appended only when the template already has a "services" array.
			if (serviceArray != null) {
				Iterator services = fireshieldConfig.getServices().iterator();

				while (services.hasNext()) {
					String service = (String) services.next();
					serviceArray.put(service);
				}
			}

			List<FireshieldCategory> fireshieldCategories = fireshieldConfig.getCategories();
			configProvider.a(categorizationPatchHelper, fireshieldCategories, "categories");
			JSONArray categoryRuleArray = categorizationPatchHelper.b("category-rules");
			if (categoryRuleArray != null) {
				// Rules are grouped by category name; a listed category with no rules gets no
				// entry, and rules for a category not in the list are dropped.
				HashMap<String, List<FireshieldCategoryRule>> rulesByCategory = new HashMap<>();
				Iterator categoryRules = fireshieldConfig.getCategoryRules().iterator();

				while (categoryRules.hasNext()) {
					FireshieldCategoryRule rule = (FireshieldCategoryRule) categoryRules.next();
					List<FireshieldCategoryRule> catRules = rulesByCategory.get(rule.getCategory());
					if (catRules == null) {
						catRules = new ArrayList<>();
					}

					catRules.add(rule);
					rulesByCategory.put(rule.getCategory(), catRules);
				}

				Iterator categoryIterator = fireshieldCategories.iterator();

				while (categoryIterator.hasNext()) {
					FireshieldCategory category = (FireshieldCategory) categoryIterator.next();
					List<FireshieldCategoryRule> catRules = rulesByCategory.get(category.getCategory());
					if (catRules != null) {
						List<File> samples = new LinkedList<>();
						Iterator ruleIterator = catRules.iterator();

						while (ruleIterator.hasNext()) {
							FireshieldCategoryRule rule = (FireshieldCategoryRule) ruleIterator.next();
							// Files are resolved with the provider's context and cache directory;
							// a null result is skipped.
							File sample = rule.getFile(configProvider.a, configProvider.b);
							if (sample != null) {
								samples.add(sample);
							}
						}

						// The file returned for the gathered samples is stored by its absolute
						// path.
						File rawPatterns = R$id.e("fireshield", samples);
						JSONObject rule = new JSONObject();
						rule.put("category", category.getCategory());
						rule.put("file", rawPatterns.getAbsolutePath());
						categoryRuleArray.put(rule);
					}
				}
			}

			categorizationConfigObject = categorizationPatchHelper.c;
		}

		// The block is written even when null, and the slide-wnd-file setting under it is applied
		// in both cases.
		patchHelper.e("modules/viper/categorization", categorizationConfigObject);
		patchHelper.e("modules/viper/categorization/scanned-conns-stats/slide-wnd-file", "scanned_connections");

		// The whole DNS section is skipped when dnsRules is null, leaving the template's
		// proxy-rules unchanged.
		if (dnsRules != null) {
			Context context = configProvider.a;
			File cacheDir = configProvider.b;
			JSONArray dnsProxyRules = new JSONArray();
			// Keys of the map from HydraProxyRules.a become each entry's "type"; the d() maps of
			// all rules of a type are merged, so a key set by two rules takes the later rule's
			// value.
			HashMap<String, List<TrafficRule>> rulesByType = (HashMap) HydraProxyRules.a(dnsRules);
			Iterator types = rulesByType.keySet().iterator();

			while (types.hasNext()) {
				String type = (String) types.next();
				List<TrafficRule> typeRules = rulesByType.get(type);
				if (typeRules != null) {
					List<File> samples = new LinkedList<>();
					Map<String, Object> properties = new HashMap();
					Iterator ruleIterator = typeRules.iterator();

					while (ruleIterator.hasNext()) {
						TrafficRule rule = (TrafficRule) ruleIterator.next();
						File sample = rule.b(context, cacheDir);
						if (sample != null) {
							samples.add(sample);
						}

						properties.putAll(rule.d());
					}

					File rawPatterns = R$id.e("dns", samples);
					JSONObject rule = new JSONObject();
					rule.put("type", type);
					rule.put("file", rawPatterns);

					String property;
					for (Iterator propertyIterator = properties.keySet().iterator(); propertyIterator.hasNext(); rule.put(property, properties.get(property))) {
						property = (String) propertyIterator.next();
					}

					dnsProxyRules.put(rule);
				}
			}

			// After the grouped entries, each rule whose e() is false is added on its own with
			// type c() and its d() parameters.
			Iterator dnsRuleIterator = dnsRules.iterator();

			while (dnsRuleIterator.hasNext()) {
				TrafficRule rule = (TrafficRule) dnsRuleIterator.next();
				if (!rule.e()) {
					JSONObject itemObj = new JSONObject();
					itemObj.put("type", rule.c());
					Map<String, Object> params = rule.d();
					Iterator paramIterator = params.keySet().iterator();

					while (paramIterator.hasNext()) {
						String param = (String) paramIterator.next();
						itemObj.put(param, params.get(param));
					}

					dnsProxyRules.put(itemObj);
				}
			}

			// The catch-all entry with default 1 and type proxy_peer is always appended last,
			// after every specific rule.
			JSONObject itemObj = new JSONObject();
			itemObj.put("default", 1);
			itemObj.put("type", "proxy_peer");
			dnsProxyRules.put(itemObj);
			patchHelper.e("modules/viper/dns-proxy/proxy-rules", dnsProxyRules);
		}

		if (genericRules != null) {
			Context context = configProvider.a;
			JSONArray genericProxyRules = new JSONArray();
			// Grouped like the DNS rules, but each FQDN from rule.a(context) becomes its own
			// entry; a type whose two rules give two and one FQDNs yields three entries sharing
			// that type and the merged properties.
			HashMap<String, List<TrafficRule>> rulesByType = (HashMap) HydraProxyRules.a(genericRules);
			Iterator types = rulesByType.keySet().iterator();

			while (types.hasNext()) {
				String type = (String) types.next();
				List<TrafficRule> typeRules = rulesByType.get(type);
				if (typeRules != null) {
					ArrayList<String> fqdnList = new ArrayList<>();
					Map<String, Object> properties = new HashMap<>();
					Iterator ruleIterator = typeRules.iterator();

					while (ruleIterator.hasNext()) {
						TrafficRule rule = (TrafficRule) ruleIterator.next();
						List<String> fqdns = rule.a(context);
						if (fqdns != null) {
							fqdnList.addAll(fqdns);
						}

						properties.putAll(rule.d());
					}

					Iterator fqdnIterator = fqdnList.iterator();

					while (fqdnIterator.hasNext()) {
						String fqdn = (String) fqdnIterator.next();
						JSONObject rule = new JSONObject();
						rule.put("type", type);
						rule.put("FQDN", fqdn);
						Iterator propertyIterator = properties.keySet().iterator();

						while (propertyIterator.hasNext()) {
							String property = (String) propertyIterator.next();
							rule.put(property, properties.get(property));
						}

						genericProxyRules.put(rule);
					}
				}
			}

			Iterator genericRuleIterator = genericRules.iterator();

			while (genericRuleIterator.hasNext()) {
				TrafficRule trafficRule = (TrafficRule) genericRuleIterator.next();
				if (!trafficRule.e()) {
					JSONObject rule = new JSONObject();
					rule.put("type", trafficRule.c());
					Map<String, Object> params = trafficRule.d();
					Iterator paramIterator = params.keySet().iterator();

					while (paramIterator.hasNext()) {
						String key = (String) paramIterator.next();
						rule.put(key, params.get(key));
					}

					genericProxyRules.put(rule);
				}
			}

			// The same catch-all proxy_peer entry closes the generic list.
			JSONObject itemObj = new JSONObject();
			itemObj.put("default", 1);
			itemObj.put("type", "proxy_peer");
			genericProxyRules.put(itemObj);
			patchHelper.e("modules/viper/generic-proxy/proxy-rules", genericProxyRules);
		}

		// The returned string comes from patchHelper.c() after every patch above has been applied.
		return patchHelper.c();
	}

	/**
	 * The provider supplies the template reader, context, cache directory and credentials server
	 * list used by a().
	 */
	public InternalCredentialsHandler(HydraConfigProvider configProvider) {
		this.configProvider = configProvider;
	}
}
