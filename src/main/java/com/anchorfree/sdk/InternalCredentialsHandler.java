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
 * Builds the tunnel config string by filling the raw hydra2 template from the credentials, then
 * patching plugin, categorization and proxy-rule sections from the options.
 */
public class InternalCredentialsHandler implements HydraCredentialsSource.ICredentialsHandler
{

	public final HydraConfigProvider a;

	@Override
	public String a(
		final Credentials credentials, final String realAcquiredCountryCode,
		final ConfigOptions options, final SessionConfig sessionConfig
	) throws Exception
	{

		HashMap<String, List<String>> snis;
		HashMap<String, List<String>> routes;
		String pwd;
		FireshieldConfig inputFsConfig;
		List<TrafficRule> dnsRules, genericRules;

		HydraConfigProvider hcp = this.a;
		pwd = options.d;
		inputFsConfig = options.a;
		dnsRules = options.b;
		genericRules = options.c;
		snis = new HashMap<>();
		routes = new HashMap<>();

		// every credentials server goes to the "default" route
		List<CredentialsServer> credServerList = hcp.e.a(credentials);
		// Each server IP is appended to the single "default" route; with no servers, routes stays
		// empty and the routes placeholder becomes {}.
		for (CredentialsServer server : credServerList) {
			String ip = server.a();
			List<String> ips = routes.get("default");
			if (ips == null) {
				ips = new ArrayList<>();
			}
			ips.add(ip);
			routes.put("default", ips);
		}

		BaseConfigReader bcr = (HydraConfigReader) hcp.c;
		Objects.requireNonNull(bcr);

		String pwdt = credentials.f();
		String authStringt = credentials.h();
		String result = bcr.a.a(R.raw.hydra2);
		// Throws NullPointerException with no message if the credentials lack either value; the
		// template has already been loaded by then.
		Objects.requireNonNull(authStringt, (String) null);
		result = result.replaceAll("%AUTH_STRING%", authStringt);
		Objects.requireNonNull(pwdt, (String) null);
		result = result.replaceAll("%PWD%", pwdt);

		JSONObject rts = new JSONObject();
		Iterator routeKeys = routes.keySet().iterator();

		while (routeKeys.hasNext()) {
			String key = (String) routeKeys.next();
			JSONObject route = new JSONObject();
			JSONArray sections = new JSONArray();
			List<String> IPs = (List) routes.get(key);
			if (IPs != null) {
				Iterator ipIterator = IPs.iterator();

				// One section per IP, each holding one server tagged "default": IPs A and B give
				// two sections, not one section with two IPs.
				while (ipIterator.hasNext()) {
					String ip = (String) ipIterator.next();
					JSONArray JIPs = new JSONArray();
					JIPs.put(ip);
					JSONObject sni = new JSONObject();
					sni.put("ips", JIPs);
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
			rts.put(key, route);
		}

		// The pattern includes the surrounding quotes, so the string literal in the template is
		// replaced by a bare JSON object.
		result = result.replaceAll("\"%ROUTES%\"", rts.toString());
		JSONObject sn = new JSONObject();
		Iterator sniKeys = snis.keySet().iterator();

		JSONArray tags;
		while (sniKeys.hasNext()) {
			String key = (String) sniKeys.next();
			tags = new JSONArray();
			List<String> servers = (List) snis.get(key);
			if (servers != null) {
				String ips;
				// The update clause runs after the body assigns ips, so every server string is
				// appended in list order.
				for (Iterator serverIterator = servers.iterator(); serverIterator.hasNext(); tags.put(ips)) {
					ips = (String) serverIterator.next();
				}

				sn.put(key, tags);
			}
		}

		result = result.replaceAll("\"%SNIs%\"", sn.toString());

		JSONObject ss = new JSONObject();
		ss.put("server_auth", 2);
		ss.put("ciphers", TextUtils.join(":", HydraConfigReader.Constants.a));
		ss.put("curves", "P-256:P-384");
		ss.put("sigalgs", "RSA+SHA1:ECDSA+SHA1:ECDSA+SHA256:RSA+SHA256:ECDSA+SHA384:RSA+SHA384");
		ss.put("alpn_on", 1);
		ss.put("extended_ms_on", 1);
		ss.put("alpns", "spdy/2,http/1.1,h2");
		result = result.replaceAll("\"%SSL%\"", ss.toString());
		result = result.replaceAll("%TYPE%", "proxy_peer");

		JsonPatchHelper ph = new JsonPatchHelper(result);

		FireshieldConfigProvider fscp = hcp.d;
		Objects.requireNonNull(fscp);
		FireshieldConfig.Builder builder;
		boolean enabled;
		FireshieldConfig cfg;
		// A supplied config is used only when it is enabled; a null or disabled one falls back to
		// an enabled default with two services and the safe and unsafe proxy categories.
		if (inputFsConfig != null && inputFsConfig.isEnabled()) {
			builder = new FireshieldConfig.Builder(inputFsConfig);
		} else {
			builder = (new FireshieldConfig.Builder()).enabled(true).addService("ip").addService("bitdefender").addCategory(FireshieldCategory.Builder.proxy("safe")).addCategory(FireshieldCategory.Builder.proxy("unsafe"));
		}

		FireshieldConfigProvider.RemoteFireshieldConfig cfgs = null;
		// Remote settings come from the "fireshield" object inside options.d; any parse failure is
		// logged and leaves the builder unchanged.
		if (pwd != null) {
			try {
				JsonPatchHelper jph = new JsonPatchHelper(pwd);
				Object o = jph.a("fireshield");
				JSONObject config = null;
				if (o instanceof JSONObject) {
					config = (JSONObject) o;
				}

				if (config != null) {
					cfgs = new FireshieldConfigProvider.RemoteFireshieldConfig(config);
				}
			} catch (Throwable e) {
				FireshieldConfigProvider.a.f(e);
			}
		}

		// remote fireshield settings override the builder's defaults
		if (cfgs != null) {
			// optBoolean yields false when the key is absent, so a remote object without "enabled"
			// turns filtering off.
			enabled = cfgs.a.optBoolean("enabled");
			builder.enabled(enabled);
			JSONObject alert_page = cfgs.a.optJSONObject("alert_page");
			Object alertPage = null;
			if (alert_page != null) {
				String domain = alert_page.optString("domain");
				String path = alert_page.optString("path");
				if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(path)) {
					alertPage = AlertPage.create(domain, path);
				}
			}

			// Always called, so a missing or incomplete remote alert page clears one set by the
			// supplied config.
			builder.alertPage((AlertPage) alertPage);
			// An empty remote service list keeps the existing services instead of clearing them.
			if (cfgs.a().size() > 0) {
				builder.clearServices();
				Iterator serviceIterator = cfgs.a().iterator();

				while (serviceIterator.hasNext()) {
					String service = (String) serviceIterator.next();
					builder.addService(service);
				}
			}

			List<FireshieldCategory> newCategories = new LinkedList();
			JSONArray categories = cfgs.a.optJSONArray("categories");

			String cat;
			for (int j = 0; categories != null && j < categories.length(); ++j) {
				JSONObject category = categories.optJSONObject(j);
				cat = category.optString("category");
				String type = category.optString("type");
				// Entries with an empty name, or a type outside these five, are dropped without
				// notice.
				if (!TextUtils.isEmpty(cat) && !TextUtils.isEmpty(type) && ("block_dns".equals(type) || "block_alert_page".equals(type) || "bypass".equals(type) || "proxy_peer".equals(type) || "vpn".equals(type))) {
					newCategories.add(FireshieldCategory.Builder.custom(cat, type));
				}
			}

			Iterator categoryIterator = newCategories.iterator();

			while (categoryIterator.hasNext()) {
				FireshieldCategory category = (FireshieldCategory) categoryIterator.next();
				builder.replaceCategory(category);
			}

			List<FireshieldCategoryRule> newRules = new LinkedList();
			JSONObject jDomains = cfgs.a.optJSONObject("domains");
			if (jDomains != null) {
				Iterator cats = jDomains.keys();

				while (cats.hasNext()) {
					cat = (String) cats.next();
					JSONArray jArray = jDomains.optJSONArray(cat);
					List<String> domains = new LinkedList();

					for (int i = 0; jArray != null && i < jArray.length(); ++i) {
						domains.add(jArray.optString(i));
					}

					// Keys whose array is missing or empty add no rule.
					if (!domains.isEmpty()) {
						newRules.add(FireshieldCategoryRule.Builder.fromDomains(cat, domains));
					}
				}
			}

			Iterator ruleIterator = newRules.iterator();

			while (ruleIterator.hasNext()) {
				FireshieldCategoryRule rule = (FireshieldCategoryRule) ruleIterator.next();
				builder.addCategoryRule(rule);
			}
		}

		cfg = builder.build();

		JSONArray pluginChain = new JSONArray();
		JSONObject object;
		// vpr-rules is listed first and only when enabled; gnrprx with id 2 is always added.
		if (cfg.isEnabled()) {
			object = new JSONObject();
			object.put("name", "vpr-rules");
			object.put("id", 1);
			AlertPage alertPage1 = cfg.getAlertPage();
			if (alertPage1 != null) {
				JSONObject page = new JSONObject();
				page.put("domain", alertPage1.getDomain());
				page.put("path", alertPage1.getPath());
				object.put("alert-page", page);
			}

			pluginChain.put(object);
		}

		object = new JSONObject();
		object.put("name", "gnrprx");
		object.put("id", 2);
		pluginChain.put(object);
		ph.e("modules/viper/generic-proxy/plugin-chain", pluginChain);

		JSONObject categorizationConfigObject;
		// When disabled, the categorization module is set to null rather than patched.
		if (!cfg.isEnabled()) {
			categorizationConfigObject = null;
		} else {
			String categorizationTemplate = hcp.c.a.a(R.raw.hydra_categorization);
			JsonPatchHelper jph = new JsonPatchHelper(categorizationTemplate);
			// Always 1 here, since this branch only runs when enabled.
			jph.e("service-enabled", cfg.isEnabled() ? 1L : 0L);
			JSONArray sres = jph.b("services");
			if (sres != null) {
				Iterator services = cfg.getServices().iterator();

				while (services.hasNext()) {
					String service = (String) services.next();
					sres.put(service);
				}
			}

			List<FireshieldCategory> fireshieldCategories = cfg.getCategories();
			hcp.a(jph, fireshieldCategories, "categories");
			JSONArray jcrules = jph.b("category-rules");
			if (jcrules != null) {
				// Groups rules by category name, keeping their order, so each category gets one
				// combined rule entry.
				HashMap<String, List<FireshieldCategoryRule>> rulesByCategory = new HashMap<>();
				Iterator categoryRules = cfg.getCategoryRules().iterator();

				while (categoryRules.hasNext()) {
					FireshieldCategoryRule rule = (FireshieldCategoryRule) categoryRules.next();
					List<FireshieldCategoryRule> catRules = rulesByCategory.get(rule.getCategory());
					if (catRules == null) {
						catRules = new ArrayList<>();
					}

					catRules.add(rule);
					rulesByCategory.put(rule.getCategory(), catRules);
				}

				// Iterates the configured categories, so rules whose category is not configured
				// are left out.
				Iterator categoryIterator = fireshieldCategories.iterator();

				while (categoryIterator.hasNext()) {
					FireshieldCategory category = (FireshieldCategory) categoryIterator.next();
					List<FireshieldCategoryRule> catRules = rulesByCategory.get(category.getCategory());
					if (catRules != null) {
						List<File> samples = new LinkedList<>();
						Iterator ruleIterator = catRules.iterator();

						while (ruleIterator.hasNext()) {
							FireshieldCategoryRule rule = (FireshieldCategoryRule) ruleIterator.next();
							File sample = rule.getFile(hcp.a, hcp.b);
							// Rules that yield no file are skipped; the entry is still written
							// from the remaining files.
							if (sample != null) {
								samples.add(sample);
							}
						}

						File rawPatterns = R$id.e("fireshield", samples);
						JSONObject rule = new JSONObject();
						rule.put("category", category.getCategory());
						rule.put("file", rawPatterns.getAbsolutePath());
						jcrules.put(rule);
					}
				}
			}

			categorizationConfigObject = jph.c;
		}

		ph.e("modules/viper/categorization", categorizationConfigObject);
		ph.e("modules/viper/categorization/scanned-conns-stats/slide-wnd-file", "scanned_connections");

		if (dnsRules != null) {
			Context context = hcp.a;
			File cacheDir = hcp.b;
			JSONArray formed = new JSONArray();
			HashMap<String, List<TrafficRule>> rulesByType = (HashMap) HydraProxyRules.a(dnsRules);
			Iterator types = rulesByType.keySet().iterator();

			while (types.hasNext()) {
				String type = (String) types.next();
				List<TrafficRule> catRules = rulesByType.get(type);
				if (catRules != null) {
					List<File> samples = new LinkedList<>();
					// Shared by all rules of this type; putAll lets a later rule's value win on a
					// repeated key.
					Map<String, Object> properties = new HashMap();
					Iterator ruleIterator = catRules.iterator();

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

					formed.put(rule);
				}
			}

			// Rules for which e() is false are also written one by one, with their own type and
			// parameters, after the grouped entries.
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

					formed.put(itemObj);
				}
			}

			// The catch-all proxy_peer entry goes last, after every specific rule.
			JSONObject itemObj = new JSONObject();
			itemObj.put("default", 1);
			itemObj.put("type", "proxy_peer");
			formed.put(itemObj);
			ph.e("modules/viper/dns-proxy/proxy-rules", formed);
		}

		if (genericRules != null) {
			Context context = hcp.a;
			JSONArray genericProxyRules = new JSONArray();
			HashMap<String, List<TrafficRule>> rulesByType = (HashMap) HydraProxyRules.a(genericRules);
			Iterator types = rulesByType.keySet().iterator();

			while (types.hasNext()) {
				String type = (String) types.next();
				List<TrafficRule> list = rulesByType.get(type);
				if (list != null) {
					ArrayList<String> fqdnList = new ArrayList<>();
					Map<String, Object> properties = new HashMap<>();
					Iterator ruleIterator = list.iterator();

					while (ruleIterator.hasNext()) {
						TrafficRule rule = (TrafficRule) ruleIterator.next();
						// Example: two rules of one type yielding three FQDNs in total produce
						// three entries, each carrying the merged properties.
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

			// Same trailing catch-all as in the DNS list.
			JSONObject itemObj = new JSONObject();
			itemObj.put("default", 1);
			itemObj.put("type", "proxy_peer");
			genericProxyRules.put(itemObj);
			ph.e("modules/viper/generic-proxy/proxy-rules", genericProxyRules);
		}

		return ph.c();
	}

	public InternalCredentialsHandler(HydraConfigProvider configProvider) {
		this.a = configProvider;
	}
}
