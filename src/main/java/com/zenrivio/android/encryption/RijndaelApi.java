package com.zenrivio.android.encryption;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;

class RijndaelApi {

  public final static int KEY_SIZE_128 = 128;

  public final static int KEY_SIZE_192 = 192;

  public final static int KEY_SIZE_256 = 256;

  public static final int DEFAULT_BLOCK_SIZE = 128;

  public final static int MODE_ECB = 1; /* electronic codebook */

  public final static int MODE_CBC = 2; /* cipher-block chaining */

  public final static int TRUE = 1;

  private final static int DIR_ENCRYPT = 0; /* Are we encrypting? */

  private final static int DIR_DECRYPT = 1; /* Are we decrypting? */


  // Success
  public final static int Success = 1;

  public static class cipherInstance {

    public byte[] IV;

    public byte mode;

    public int blockLen;

    public cipherInstance() {
      IV = new byte[MAX_IV_SIZE];
      mode = 0;
      blockLen = 0;
    }

  }

  public static class keyInstance {

    public byte direction; // Key used for encrypting or decrypting?

    public int keyLen; // Length of the key

    public byte keyMaterial[] = new byte[(MAX_KEY_COLUMNS * 8) + 1];

    public int blockLen;

    public byte keySched[][][] = new byte[MAX_ROUNDS + 1][][];

    public keyInstance() {

      this.direction = 0;
      this.keyLen = 0;
      this.blockLen = -1;

      for (int i = 0; i < MAX_ROUNDS + 1; ++i) {
        this.keySched[i] = new byte[4][];
        for (int j = 0; j < 4; ++j) {
          this.keySched[i][j] = new byte[MAX_KEY_COLUMNS];
        }
      }


    }

  }


  public static int decryptBlocks(cipherInstance cipher, keyInstance key, byte[] input,
                                  int inputLen, byte[] outBuffer) throws Exception {

    byte block[][] = new byte[4][];

    block[0] = new byte[MAX_KEY_COLUMNS];
    block[1] = new byte[MAX_KEY_COLUMNS];
    block[2] = new byte[MAX_KEY_COLUMNS];
    block[3] = new byte[MAX_KEY_COLUMNS];

    // Sanity-check the input
    if ((cipher == null) || (key == null) || (key.direction == DIR_ENCRYPT)
        || (cipher.blockLen != key.blockLen)) {
      return BAD_CIPHER_STATE;
    }

    // Check that the key is for decryption and its length is acceptable
    if ((key.direction != DIR_DECRYPT) || ((key.keyLen != KEY_SIZE_128) &&
        (key.keyLen != KEY_SIZE_192) && (key.keyLen != KEY_SIZE_256))) {
      return BAD_KEY_MAT;
    }

    // Check that the cipher mode is acceptable
    if (((cipher.mode == MODE_ECB) || (cipher.mode == MODE_CBC) || (cipher.mode ==
        3)) && ((cipher.blockLen == KEY_SIZE_128) || (cipher.blockLen == KEY_SIZE_192) ||
           (cipher.blockLen == KEY_SIZE_256))) {

      // Ascertain the number of blocks to decrypt
      int numBlocks = inputLen / cipher.blockLen;

      int bOffset = 0;

      // Decrypt in the cipher mode acceptable
      switch (cipher.mode) {

        //--------------------------------------------------------------
        // ECB Mode
        //--------------------------------------------------------------

        case MODE_ECB:

          for (int b = 0; b < numBlocks; ++b) {

            for (int i = 0; i < cipher.blockLen / 32; ++i) {
              for (int j = 0; j < 4; ++j) {
                int index = bOffset + (i * 4) + j;
                block[j][i] = (byte) (input[index] & 0x000000FF);
              }
            }

            IntegrityConstants
                .expandDecryptKey(block, key.keyLen, cipher.blockLen, key.keySched);

            for (int j = 0; j < cipher.blockLen / 32; ++j) {
              for (int i = 0; i < 4; ++i) {
                int index = bOffset + (j * 4) + i;
                byte value = block[i][j];
                outBuffer[index] = value;
              }

            }

            bOffset += cipher.blockLen / 8;

          } // for ()

          break;


        //--------------------------------------------------------------
        // CBC Mode
        //--------------------------------------------------------------
        case MODE_CBC:

          //
          // Loop across the blocks, carrying out Cipher Block Chaining on each one.
          // Only full blocks of input are processed.
          //
          for (int b = 0; b < numBlocks; ++b) {

            // Read the next block into the state array
            for (int i = 0; i < cipher.blockLen / 32; ++i) {

              for (int j = 0; j < 4; ++j) {

                // Compute the array index
                int index = bOffset + (i * 4) + j;

                // Read the column from the input array
                byte value = (byte) (input[index] & 0x000000FF);

                if (b == 0) {
                  block[j][i] = value;
                } else {
                  block[j][i] = value;
                }

                if ((b == 2) && (j == 0) && (i == 4) && Tracer.isLoggable("RijndaelApi", Log.DEBUG)) {
                  Tracer.d("Here", "" + value);
                }
              }

            } // for()


            // Decrypt the block
            IntegrityConstants
                .expandDecryptKey(block, key.keyLen, cipher.blockLen, key.keySched);

            if (b == 0) {

              // Get a pointer to the IV
              int offset = 0, k = 0;

              // Exclusive-Or each element in the IV with the corresponding element in the
              // decrypted input block.
              for (int j = 0; j < cipher.blockLen / 32; ++j) {
                for (int i = 0; i < 4; ++i) {

                  k = (j * 4) + i + offset;

                  // Get the decrypted answer
                  byte ciphered = block[i][j];

                  // XOR with IV
                  byte crypt = (byte) (cipher.IV[k] ^ ciphered);

                  // Copy this value to the output buffer
                  outBuffer[bOffset + k] = crypt;

                }
              }


            } else {

              // Exclusive-Or each element in the prior encrypted block with the corresponding
              // element in the decrypted input block.
              for (int j = 0; j < cipher.blockLen / 32; ++j) {

                for (int i = 0; i < 4; ++i) {

                  // Get the decrypted element
                  byte ciphered = block[i][j];

                  int int1 = (cipher.blockLen / 8 * (b - 1));
                  int index1 = int1 + (j * 4) + i;
                  byte value = input[index1];

                  // XOR with prior input block element ...
                  byte crypt = (byte) (ciphered ^ value);

                  // ... and copy to output buffer
                  int int2 = (cipher.blockLen / 8 * b);
                  int index2 = int2 + (j * 4) + i;
                  outBuffer[index2] = crypt;


                }
              }
            }

            // Increase block offset
            bOffset += cipher.blockLen / 8;

          } // for(numBlocks)

          break;

        default:
          return BAD_CIPHER_STATE;

      } // switch()

      // Return the number of bits processed
      return numBlocks * cipher.blockLen;

    } // if()


    // If we made it here, then it's a bad cipher mode or block length
    return BAD_CIPHER_STATE;

  }


  public static int encryptBlocks(cipherInstance cipher, keyInstance key, byte[] input,
                                  int inputLen, byte[] outBuffer) throws Exception {

    byte block[][] = {new byte[MAX_KEY_COLUMNS], new byte[MAX_KEY_COLUMNS],
        new byte[MAX_KEY_COLUMNS], new byte[MAX_KEY_COLUMNS]};

    // Assert that the key is for encryption and its length is OK
    if ((key == null) || (key.direction != DIR_ENCRYPT) ||
        ((key.keyLen != KEY_SIZE_128) && (key.keyLen != KEY_SIZE_192) &&
         (key.keyLen != KEY_SIZE_256))) {
      return BAD_KEY_MAT;
    }

    // Assert that the cipher mode and block length are OK
    if ((cipher == null) ||
        ((cipher.mode != MODE_ECB) && (cipher.mode != MODE_CBC) && (cipher.mode != 3)) ||
        ((cipher.blockLen != KEY_SIZE_128) && (cipher.blockLen != KEY_SIZE_192) &&
         (cipher.blockLen != KEY_SIZE_256))) {
      return BAD_CIPHER_STATE;
    }

    // Ascertain the number of blocks to encrypt
    int numBlocks = inputLen / cipher.blockLen;

    // Encrypt in the cipher mode acceptable
    switch (cipher.mode) {

      //--------------------------------------------------------------
      // ECB Mode
      //--------------------------------------------------------------
      case MODE_ECB:

        for (int b = 0; b < numBlocks; ++b) {

          for (int i = 0; i < cipher.blockLen / 32; ++i) {

            int int1 = (cipher.blockLen / 8 * b);

            for (int j = 0; j < 4; ++j) {
              int int2 = (i * 4);
              int index = int1 + int2 + j;
              // use just the right byte, not the entire int
              block[j][i] = (byte) (input[index] & 0x000000FF);
            }

          }

          int blen = cipher.blockLen;
          IntegrityConstants.expandEncryptKey(block, key.keyLen, blen, key.keySched);

          for (int j = 0; j < cipher.blockLen / 32; ++j) {

            for (int i = 0; i < 4; ++i) {

              int int1 = (cipher.blockLen / 8 * b);
              int int2 = (j * 4);
              int index = int1 + int2 + i;
              outBuffer[index] = block[i][j];

            }
          }


        }

        break;

      //--------------------------------------------------------------
      // CBC Mode
      //--------------------------------------------------------------
      case MODE_CBC:

        // Initialise the block array with the IV
        int bOffset = 0;

        for (int j = 0; j < cipher.blockLen / 32; ++j) {
          for (int i = 0; i < 4; ++i) {
            int index = bOffset + j * 4 + i;
            byte value = (byte) (cipher.IV[index] & 0x000000FF);
            block[i][j] = value;

          }

        }

        // Carry out encryption for all blocks, chaining each one into the next.
        for (int b = 0; b < numBlocks; ++b) {

          for (int i = 0; i < cipher.blockLen / 32; ++i) {

            int k = i * 4;

            for (int j = 0; j < 4; ++j) {
              byte value = (byte) (block[j][i] ^ (byte) (input[bOffset + k + j] & 0x000000FF));
              block[j][i] = value;

            }

          }

          int blen = cipher.blockLen;

          IntegrityConstants.expandEncryptKey(block, key.keyLen, blen, key.keySched);

          for (int j = 0; j < cipher.blockLen / 32; ++j) {

            for (int i = 0; i < 4; ++i) {

              int int1 = (cipher.blockLen / 8 * b);
              int int2 = (j * 4);
              int index = int1 + int2 + i;
              outBuffer[index] = block[i][j];

            }
          }

          bOffset += cipher.blockLen / 8;

        }

        break;


      default:
        return BAD_CIPHER_STATE;

    }

    // If we made it here, we're fine. Return the length of the ciphertext
    return numBlocks * cipher.blockLen;

  }


  public static int setIv(cipherInstance cipher, byte mode, byte[] IV) {

    if ((mode != MODE_ECB) && (mode != MODE_CBC) && (mode != 3)) {
      return BAD_CIPHER_MODE;
    }

    cipher.mode = mode;

    // Copy a given IV if available
    if (IV != null) {
      // Convert the IV value to bits
      for (int i = 0; i < (cipher.blockLen / 8); ++i) {

        int inData = IV[2 * i] & 0x000000FF; // ensure that all(!) bits 0-7 are set
        byte rayA = 0;

        if (inData >= '0' && inData <= '9')
          rayA = (byte) (inData - '0');
        else if (inData >= 'a' && inData <= 'f')
          rayA = (byte) (inData - 'a' + 10);
        else if (inData >= 'A' && inData <= 'F')
          rayA = (byte) (inData - 'A' + 10);
        else
          return BAD_IV_MAT;

        rayA <<= 4;


        inData = IV[2 * i + 1] & 0x000000FF; // ensure that all(!) bits 0-7 are set
        byte rayB = 0;

        if (inData >= '0' && inData <= '9')
          rayB = (byte) (inData - '0');
        else if (inData >= 'a' && inData <= 'f')
          rayB = (byte) (inData - 'a' + 10);
        else if (inData >= 'A' && inData <= 'F')
          rayB = (byte) (inData - 'A' + 10);
        else
          return BAD_IV_MAT;


        // Put the two nibbles together
        byte rayC = (byte) (rayA ^ rayB);

        cipher.IV[i] = rayC;


      }

    } else // just zero them out IV if none provided
    {
      for (int i = 0; i < cipher.blockLen / 8; ++i)
        cipher.IV[i] = 0;
    }

    return Success;

  }


  public static int makeKey(keyInstance key, byte direction, int keyLen, String keyMaterial)
      throws Exception {

    byte k[][] = new byte[4][];

    k[0] = new byte[MAX_KEY_COLUMNS];
    k[1] = new byte[MAX_KEY_COLUMNS];
    k[2] = new byte[MAX_KEY_COLUMNS];
    k[3] = new byte[MAX_KEY_COLUMNS];

    // Set up the key fields
    if (key == null) {
      return BAD_KEY_INSTANCE;
    } else if ((direction == DIR_ENCRYPT) || (direction == DIR_DECRYPT)) {
      key.direction = direction;
    } else {
      return BAD_KEY_DIR;
    }

    if ((keyLen == KEY_SIZE_128) || (keyLen == KEY_SIZE_192) || (keyLen == KEY_SIZE_256)) {
      key.keyLen = keyLen;
    } else {
      return BAD_KEY_MAT;
    }

    if ((keyMaterial != null) && (keyMaterial.trim().length() > 0)) {
      key.keyMaterial = keyMaterial.trim().getBytes();

    }

    for (int i = 0; i < (keyLen / 8); i++) // process each pair of hex digits in keyMaterial in turn
    {

      int inData = key.keyMaterial[2 * i] & 0x000000FF; // ensure that all(!) bits 0-7 are set

      // Range check and normalize the key data
      byte rayA = 0;


      if (inData >= '0' && inData <= '9')
        rayA = (byte) (inData - '0');
      else if (inData >= 'a' && inData <= 'f')
        rayA = (byte) (inData - 'a' + 10);
      else if (inData >= 'A' && inData <= 'F')
        rayA = (byte) (inData - 'A' + 10);
      else
        return BAD_KEY_MAT;

      rayA <<= 4;

      inData = key.keyMaterial[2 * i + 1] & 0x000000FF; // ensure that all(!) bits 0-7 are set

      // Range check and normalize the key data
      byte rayB = 0;

      if (inData >= '0' && inData <= '9')
        rayB = (byte) (inData - '0');
      else if (inData >= 'a' && inData <= 'f')
        rayB = (byte) (inData - 'a' + 10);
      else if (inData >= 'A' && inData <= 'F')
        rayB = (byte) (inData - 'A' + 10);
      else
        return BAD_KEY_MAT;

      int rowIndex = i % 4; // calculate the absolute row index
      int colIndex = i / 4; // calculate the column index within the absolute row

      // Put the two nibbles together

      byte rayC = (byte) (rayA ^ rayB);

      k[rowIndex][colIndex] = rayC;

    }

    IntegrityConstants.buildDecryptKeySchedule(k, keyLen, key.blockLen, key.keySched);
    return TRUE;
  }



  // Maximum number of 32-bit columns in a key or block
  public final static int MAX_KEY_COLUMNS = 8;

  // Maximum number of rounds; the key schedule holds one more round key
  public final static int MAX_ROUNDS = 14;

  public final static int MAX_IV_SIZE = 32;

  public static final int BAD_KEY_DIR = -1; // Direction is not valid

  public static final int BAD_KEY_MAT = -2; // Key material or key length not valid

  public static final int BAD_KEY_INSTANCE = -3; // Key passed is not valid

  public static final int BAD_CIPHER_MODE = -4; // Cipher mode not supported

  public static final int BAD_CIPHER_STATE = -5; // Cipher not usable in its current state or mode

  public static final int BAD_IV_MAT = -7; // IV passed is not valid


}
