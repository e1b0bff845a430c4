/*
 * Starts every page screen and checks three things for each: the header shows the expected title,
 * the web view last loaded a bundled asset page, and that page holds a table with data cells. Some
 * screens are their own activity classes, listed as class and title pairs. The rest share
 * ResourcesWebView and are picked by a "name" extra, which is also the expected title. The pages
 * set is shared by both loops, so a URL loaded twice fails the test whichever loop loads it.
 */
package com.zalvetro.pcbdesigncompanionfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Each page screen shows its title and loads its own bundled page, which holds its table. */
public class PagesTest extends AppTest {
    /**
     * Asset URLs already checked. JUnit makes a new instance for each test method, so this set
     * spans only one test.
     */
    private final Set<String> pages = new HashSet<>();

    private void showsItsPage(String title) throws Exception {
        assertEquals(title, text(R.id.header));
        // Robolectric's WebView shadow records the URL passed to it without rendering, so the page
        // is read from assets below rather than from the view.
        String url = shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream in = screen.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // The "\\A" delimiter only matches at the start of input, so next() returns the whole
            // file as one token. An empty asset makes it throw.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(url, html.contains("<table") && html.contains("<td>"));
        }
        // add returns false for a URL that is already present, so the assertion names the repeated
        // page.
        assertTrue("two screens load " + url, pages.add(url));
    }

    @Test
    public void everyPageScreenLoadsItsOwnPageWithATable() throws Exception {
        // Entries alternate class and title. The loop reads index i as the class and i+1 as its
        // title, so the array length must stay even.
        Object[] screens = {
            HighSpeedDifferentialVia.class, "High Speed Differential Via", ThruViaStandards.class, "Thru Via Standards",
            AWGWireTable.class, "AWG Wire Rating Table", PCBMaterialsDielectricConst.class, "PCB Materials Dielectric Const",
            SmdResPkgs.class, "SMD Resistor Packages", SmdCapPkgs.class, "SMD Capacitor Packages",
            StandardResFivePer.class, "Standard Resistances (5%)",
            MaterialsDielectricConstants.class, "Materials Dielectric Constants",
            ComponentPlacementGuide.class, "Component Placement Guide", PTHComponentPadstack.class, "PTH Component Padstack",
            NonPlatedPadstack.class, "Non Plated Padstack", TraceSpacingVsVoltageTable.class, "Trace Spacing Vs Voltage",
            MaterialThermalConductivity.class, "Material Thermal Conductivity",
            LogicGatesWebViewOrGate.class, "OR Gate", LogicGatesWebViewAndGate.class, "AND Gate",
            LogicGatesWebViewNotGate.class, "NOT Gate", LogicGatesWebViewNorGate.class, "NOR Gate",
            LogicGatesWebViewNandGate.class, "NAND Gate", LogicGatesWebViewXorGate.class, "XOR Gate",
            LogicGatesWebViewXnorGate.class, "XNOR Gate",
        };
        for (int i = 0; i < screens.length; i += 2) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) screens[i];
            start(cls);
            showsItsPage((String) screens[i + 1]);
        }
        for (String name : new String[] {"Design Rules Based On Vendor Specs", "Standard Hardware Sizes",
                "SMD Tantalum Capacitor Packages", "One Letter Capacitor Codes", "LED Voltage Ratings",
                "SMD Codes (EIA & IEC/EN)", "DIP IC Packages", "SO IC Packages", "PLCC IC Packages"}) {
            // The same name serves as the extra that selects the page and as the header the screen
            // must show.
            start(new Intent(RuntimeEnvironment.getApplication(), ResourcesWebView.class).putExtra("name", name));
            showsItsPage(name);
        }
    }
}
