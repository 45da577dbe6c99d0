package com.zenrivio.mcs;

/**
 * One entry of a signature database, handed by the native library to
 * {@link McsBase.SignatureEnumCallback#entry(McsSignatureInfo)} while the database is enumerated.
 */
public class McsSignatureInfo
{
}
