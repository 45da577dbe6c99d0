package com.zenrivio.mcs;

/**
 * The McsUVirtranSwi class gives access to the registers and the virtual
 * memory of the emulator when a software interrupt is reported.
 */
public class McsUVirtranSwi {
	/* An error occurs during processing. */
	public static final int MCS_UVSWI_ERROR = -1023;
	/* Not supported. */
	public static final int MCS_UVSWI_NOTSUPPORTED = -1012;
	/* Continue the process. */
	public static final int MCS_UVSWI_OK = 0;
	
	private long handle;
	/**
	 * Private, so instances can only be created from the native side, which supplies the handle.
	 */
	private McsUVirtranSwi(long handle) {
		this.handle = handle;
	}
	
	/**
	 * Returns the register index that addresses floating point register index.
	 * @param index register number.
	 * @return index plus 0x1000.
	 */
	public static int floatReg(int index) {
		// Floating-point registers sit at offset 0x1000 in the same index space. For example,
		// floatReg(2) returns 4098.
		return index + 0x1000;
	}
	
	private static native Number McsUVSWIRegisterGet(long handle, int regIndex) throws McsException;
	
	private static native void McsUVSWIRegisterSet(long handle, int regIndex, Number value) throws McsException;
	
	private static native byte[] McsUVSWIVmaRead(long handle, int vma, int bytes) throws McsException;
	
	private static native Number McsUVSWIVmaRegister(long handle, int reg, int offset) throws McsException;
	
	private static native void McsUVSWIVmaWrite(long handle, int vma, byte[] value, int off, int bytes) throws McsException;
	
	/**
	 * Returns the register index that addresses 64-bit register index.
	 * @param index register number.
	 * @return index plus 0x800.
	 */
	public static int longReg(int index) {
		// 64-bit registers sit at offset 0x800 in the same index space. For example, longReg(3)
		// returns 2051.
		return index + 0x800;
	}

	/**
	 * Reads a register.
	 * @param index register number to find the value.
	 * @return the register value.
	 * @exception McsException if the call failed.
	 */	
	public Number registerGet(int index) throws McsException {
		return McsUVSWIRegisterGet(handle, index);
	}
	
	/**
	 * Writes a register.
	 * @param index register number to write the value.
	 * @param p register value.
	 * @exception McsException if the call failed.
	 */
	public void registerSet(int index, Number p) throws McsException {
		McsUVSWIRegisterSet(handle, index, p);
	}

	/**
	 * Reads VMA memory data.
	 * @param address address to read from.
	 * @param bytes data length.
	 * @return the data read.
	 * @exception McsException the call failed.
	 */
	public byte[] vmaRead(int address, int bytes) throws McsException {
		return McsUVSWIVmaRead(handle, address, bytes);
	}
	
	/**
	 * Reads VMA memory data as a number.
	 * @param address address to read from.
	 * @param bytes data length.
	 * @return the value read.
	 * @exception McsException the call failed.
	 */
	public Number vmaRegister(int address, int bytes) throws McsException {
		return McsUVSWIVmaRegister(handle, address, bytes);
	}
	
	/**
	 * Writes VMA memory data.
	 * @param address address to write to.
	 * @param value data array.
	 * @param off the start offset in value.
	 * @param bytes the number of bytes to write.
	 * @exception McsException if the call failed.
	 */
	public void vmaWrite(int address, byte[] value, int off, int bytes) throws McsException {
		// Writes bytes starting at value[off]; the range checks are left to the native call.
		McsUVSWIVmaWrite(handle, address, value, off, bytes);
	}
	
	/**
	 * Callback that receives software interrupts reported by the emulator.
	 */
	public interface Callback {
		/**
		 * Receives a software interrupt report.
		 * @param swi access to the emulator state.
		 * @param value reported value.
		 */
		int reportSWI(McsUVirtranSwi swi, int value);
	}
}
