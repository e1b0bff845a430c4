/*
 * Provides trace and via sizing arithmetic with no Android dependencies. The copper-area methods
 * invert a current model of the form I = k·ΔT^b·A^c to get the area A, using separate constants
 * for internal and external layers. That area then feeds the trace width and resistance methods,
 * and the resistance feeds voltage drop. The via methods chain the same way: getViaArea's result
 * is passed to the via resistance, ampacity and thermal-resistance methods.
 */
package com.zalvetro.pcbdesigncompanionfree;

public class Calculator {
	/**
	 * Each holds the last area returned by its getter; no other method here reads them.
	 */
	private float copperAreaInternal;
	private float copperAreaExternal;

	public float getInternalCopperArea(float current, float tempratureRise) {

		// temp is k·ΔT^b, and raising current/temp to 1/c gives the area. Example: current 1 and
		// rise 10 give temp ≈ 0.0527 and an area of about 55.
		float temp = (float) Math.pow(tempratureRise, 0.5453f) * 0.015f;
		copperAreaInternal = (float) (Math.pow((current / temp), 1.3607293f));

		return copperAreaInternal;

	}

	public float getExternalCopperArea(float current, float tempratureRise) {

		float temp = (float) Math.pow(tempratureRise, 0.4281) * 0.0647f;
		copperAreaExternal = (float) (Math.pow((current / temp), 1.4854426f));

		return copperAreaExternal;

	}

	public float getInternalTraceWidth(float finalCopperArea, float cuThickness) {

		return finalCopperArea / (1.378f * cuThickness);

	}
	
	public float getExternalTraceWidth(float finalCopperArea, float cuThickness) {

		return finalCopperArea / (1.378f * cuThickness);

	}
	
	public float getInternalResistance(float tempratureRise, float ambientTemp, float traceLength, float finalInternalCopperArea) {
		
		// Resistivity grows linearly with the trace's final temperature, rise plus ambient; in
		// float arithmetic a zero area gives infinity rather than an exception.
		return ((0.6255f + (0.00267f * (tempratureRise + ambientTemp))) * traceLength) / finalInternalCopperArea;
		
	}
	
	public float getExternalResistance(float tempratureRise, float ambientTemp, float traceLength, float finalExternalCopperArea) {
		
		return ((0.6255f + (0.00267f * (tempratureRise + ambientTemp))) * traceLength) / finalExternalCopperArea;
	}
	
	public float getInternalVoltageDrop(float finalInternalTraceRes, float current) {
		
		return finalInternalTraceRes * current;
	}
	
	public float getExternalVoltageDrop (float finalExternalTraceRes, float current) {
		
		return finalExternalTraceRes * current;
	}
	
	public double getViaResistance (double platingResistivity, double viaLength, double viaArea) {
		
		return (platingResistivity * viaLength) / viaArea;
		
	}
	
	public double getViaArea (double finishedHoleDia, double platingThickness) {
		
		// The barrel wall is a ring with inner diameter d and wall t, so π((d/2+t)² − (d/2)²)
		// expands to π·t·(d+t).
		return (finishedHoleDia + platingThickness) * (Math.PI) * platingThickness;
		
	}
	
	public double getViaEstimatedAmpacity (double viaArea) {
		
		final double k = 0.0480;
		final double b = 0.44;
		final double c = 0.725;
		final double delta_T = 10;
		
		return k * (Math.pow(delta_T, b)) * (Math.pow(viaArea, c));
		
	}
	
	public double getViaThermalResistance (double viaLength, double viaArea) {
		
		final double rhoth = 98.00;
		
		return (rhoth * viaLength) / viaArea;
		
	}
	
}
