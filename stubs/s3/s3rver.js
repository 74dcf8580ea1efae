'use strict';
// Stand-in S3 host for the tests and local runs (README.md, S3): s3rver with its own command line
// and options, plus the one call the project's S3 clients make that s3rver 3.7.1 leaves out:
// GET Bucket acl, which the AWS SDK's doesBucketExistV2 sends. It gets s3rver's own stub ACL.
const S3rver = require('s3rver');
const objectCtrl = require('s3rver/lib/controllers/object');

const run = S3rver.prototype.run;
S3rver.prototype.run = function (callback) {
  // Just before the router, after the XML encoding and virtual-host middleware
  this.middleware.splice(this.middleware.length - 1, 0, async (ctx, next) => {
    const m = ctx.method === 'GET' && 'acl' in ctx.query && ctx.path.match(/^\/([^/]+)\/?$/);
    if (m && (await ctx.store.getBucket(m[1]))) return objectCtrl.getObjectAcl(ctx);
    return next();
  });
  return run.call(this, callback);
};

require('s3rver/bin/s3rver.js');
