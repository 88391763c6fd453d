/* Stand-in for the engine's sound library, libcocosdenshion.so: Java calls nothing in it, so it
   holds nothing; it is here so that RayOfLife's System.loadLibrary finds it. */
