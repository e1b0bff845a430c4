/*
 * Checks that each row of each menu in the app opens the screen or page it is labelled with, or a
 * Pro notice or store page. Every check starts its menu afresh, so no navigation is carried from
 * one row to the next. Rows are found by their visible label, and screens by class, header text or
 * drawable resource id, through helpers inherited from AppTest.
 */
package com.zalvetro.pcbdesigncompanionfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ImageView;
import org.junit.Test;

/** Every menu row opens its screen, as the app joins them from the launcher. */
public class MenusTest extends AppTest {
    /**
     * Expected data of the view intent that every Go Pro row starts.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.zalvetro.pcbdesigncompanionpro";

    /** Taps each row in turn on a fresh copy of the menu and checks what it opens. */
    private void rowsOpen(Class<? extends Activity> menu, int listId, Object... labelsAndScreens) {
        // The arguments come in pairs of row label and screen class, so the count must be even. An
        // odd count ends with an ArrayIndexOutOfBoundsException on the last label.
        for (int i = 0; i < labelsAndScreens.length; i += 2) {
            start(menu);
            tapRow(listId, (String) labelsAndScreens[i]);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) labelsAndScreens[i + 1];
            follow(cls);
        }
    }

    private void goProOpensStore(Class<? extends Activity> menu, int listId) {
        start(menu);
        tapRow(listId, "Go Pro");
        // The intent is checked for its action and data only, so a component is not required.
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE, intent.getDataString());
    }

    @Test
    public void mainMenuOpensEachSection() {
        rowsOpen(MainActivity.class, R.id.gridView1, "Calculators", CalculatorsList.class, "Resources", Resources.class,
                "Symbols", SymbolsList.class, "74xx ICs", TTLICsList.class);
        // Each menu that has a Go Pro row is checked with the same store intent.
        goProOpensStore(MainActivity.class, R.id.gridView1);
    }

    @Test
    public void calculatorsListOpensEachCalculator() {
        rowsOpen(CalculatorsList.class, R.id.list, "OHM Law Calculator", OhmLaw.class,
                "LED Resistor Calculator", LedRes.class, "Parallel Resistors Calculator", ParallelResistance.class,
                "Voltage Divider Calculator", VoltDivider.class, "PCB Trace Width Calculator", TraceCalc.class,
                "PCB Via Current Calculator", ViaCalc.class, "Spiral Inductor Calculator", SpiralCalc.class,
                "Trace Impedance Calculator", ImpedanceConfig.class, "Trace Spacing Vs Voltage", TraceSpacingVsVoltage.class,
                "Edge Coupled Trace Inductance", EdgeCoupledTraceInductance.class,
                "Conductive Ink Trace Calculator", ConductiveInkTracesCalculator.class,
                "PCB Trace Fusing Current", PCBTraceFusingCurrent.class);
        goProOpensStore(CalculatorsList.class, R.id.list);
    }

    @Test
    public void impedanceScreenOpensEachCalculator() {
        // The images array and the screens array are parallel: images[i] must open screens[i].
        int[] images = {R.id.microstrip_img, R.id.embedded_img, R.id.strip_img, R.id.dual_img};
        Class<?>[] screens = {MicroStripImpedanceCalc.class, EmbeddedImpedanceCalc.class,
                StripLineImpedanceCalc.class, DualImpedanceCalc.class};
        for (int i = 0; i < images.length; i++) {
            start(ImpedanceConfig.class);
            // The impedance screen offers images rather than rows, so taps go by view id.
            tap(images[i]);
            // The screen is compared by the class name in the next intent's component.
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void symbolsListOpensGridsAndAsksProForTheRest() {
        rowsOpen(SymbolsList.class, R.id.list, "Resistor Symbols", ResistorSymbols.class,
                "Capacitor Symbols", CapacitorSymbols.class, "Diode Symbols", DiodeSymbols.class,
                "Transistor Symbols", TransistorSymbols.class, "Logic Symbols", LogicGatesSymbols.class);
        // These rows must show the Pro notice and start nothing, so next() must be null.
        for (String pro : new String[] {"Inductor Symbols", "Switches Symbols"}) {
            start(SymbolsList.class);
            tapRow(R.id.list, pro);
            assertEquals("Please get a Pro version to enjoy this feature.", dialog());
            assertNull(next());
        }
        goProOpensStore(SymbolsList.class, R.id.list);
    }

    @Test
    public void resourcesListOpensEachReference() {
        rowsOpen(Resources.class, R.id.list, "High Speed Differential Via", HighSpeedDifferentialVia.class,
                "Thru Via Standards", ThruViaStandards.class, "AWG Wire Rating Table", AWGWireTable.class,
                "PCB Materials Dielectric Const", PCBMaterialsDielectricConst.class,
                "SMD Resistor Packages", SmdResPkgs.class, "SMD Capacitor Packages", SmdCapPkgs.class,
                "Standard Resistances (5%)", StandardResFivePer.class, "IC Packages", ICPackages.class,
                "Materials Dielectric Constants", MaterialsDielectricConstants.class,
                "Component Placement Guide", ComponentPlacementGuide.class,
                "PTH Component Padstack", PTHComponentPadstack.class, "Non Plated Padstack", NonPlatedPadstack.class,
                "Trace Spacing Vs Voltage", TraceSpacingVsVoltageTable.class,
                "Material Thermal Conductivity", MaterialThermalConductivity.class);
        // Both rows open the same web view class, so the header text is what tells them apart.
        for (String page : new String[] {"LED Voltage Ratings", "SMD Codes (EIA & IEC/EN)"}) {
            start(Resources.class);
            tapRow(R.id.list, page);
            follow(ResourcesWebView.class);
            assertEquals(page, text(R.id.header));
        }
        goProOpensStore(Resources.class, R.id.list);
    }

    @Test
    public void icPackagesOpenTheirPages() {
        // Each package row opens the shared web view and must show its own label as the header.
        for (String pkg : new String[] {"DIP IC Packages", "SO IC Packages", "PLCC IC Packages"}) {
            start(ICPackages.class);
            tapRow(R.id.list, pkg);
            follow(ResourcesWebView.class);
            assertEquals(pkg, text(R.id.header));
        }
    }

    @Test
    public void logicGatesOpenTheirPages() {
        rowsOpen(LogicGatesSymbols.class, R.id.gridView1, "OR Gate", LogicGatesWebViewOrGate.class,
                "AND Gate", LogicGatesWebViewAndGate.class, "NOT Gate", LogicGatesWebViewNotGate.class,
                "NOR Gate", LogicGatesWebViewNorGate.class, "NAND Gate", LogicGatesWebViewNandGate.class,
                "XOR Gate", LogicGatesWebViewXorGate.class, "XNOR Gate", LogicGatesWebViewXnorGate.class);
    }

    @Test
    public void symbolGridsShowTheTappedSymbolAndPhoto() {
        // Each case holds, in order: the grid screen, its title, the symbol label to tap, the
        // symbol drawable, and the photo drawable.
        Object[][] cases = {
            {ResistorSymbols.class, "Resistor Symbols", "LDR", R.drawable.ldr_symbol, R.drawable.ldr_img},
            {CapacitorSymbols.class, "Capacitor Symbols", "Polar Capacitor", R.drawable.polar_capacitor_symbol, R.drawable.polar_capacitor_img},
            {DiodeSymbols.class, "Diode Symbols", "Zener Diode", R.drawable.zener_diode_symbol, R.drawable.zener_diode_image},
            {TransistorSymbols.class, "Transistor Symbols", "PNP Transistor", R.drawable.pnp_symbol, R.drawable.transistor_image},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> grid = (Class<? extends Activity>) c[0];
            start(grid);
            assertEquals(c[1], text(R.id.title));
            tapRow(R.id.gridView1, (String) c[2]);
            follow(SymbolViewer.class);
            // The viewer's title must repeat the label that was tapped on the grid.
            assertEquals(c[2], text(R.id.title));
            // Images are compared by the resource id their drawable was created from.
            assertEquals(c[3], shadowOf(((ImageView) screen.findViewById(R.id.symbol_image)).getDrawable()).getCreatedFromResId());
            assertEquals(c[4], shadowOf(((ImageView) screen.findViewById(R.id.photo_image)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void icGridShowsNumberFunctionAndPinout() {
        start(TTLICsList.class);
        AdapterView<?> grid = screen.findViewById(R.id.gridView1);
        assertEquals(36, grid.getCount());
        // The cell is built straight from the adapter, without tapping, to read its number, name
        // and pinout image.
        android.view.View cell = grid.getAdapter().getView(17, null, grid);
        assertEquals("7418", ((android.widget.TextView) cell.findViewById(R.id.item_text)).getText().toString());
        assertEquals("Dual 4-input NAND gate", ((android.widget.TextView) cell.findViewById(R.id.item_name)).getText().toString());
        assertEquals(R.drawable.cd7418, shadowOf(((ImageView) cell.findViewById(R.id.item_image)).getDrawable()).getCreatedFromResId());
    }
}
